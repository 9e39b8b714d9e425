// Stand-in for Huawei's HMS Ads interstitial ad: never loads, every load reports "no ad" on the main thread.
package com.huawei.hms.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class InterstitialAd(context: Context) {
    var adId: String? = null
    var adListener: AdListener? = null

    fun loadAd(adParam: AdParam) {
        // Never loads; posts onAdFailed(NO_AD) on the main thread.
        Handler(Looper.getMainLooper()).post { adListener?.onAdFailed(AdParam.ErrorCode.NO_AD) }
    }

    fun show(activity: Activity) {}
}
