// Stand-in for Huawei's HMS Ads rewarded ad: never loads, every load reports "no ad" on the main thread.
package com.huawei.hms.ads.reward

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.huawei.hms.ads.AdParam

class RewardAd(context: Context, adId: String) {
    /**
     * Always false, as no ad loads.
     */
    val isLoaded: Boolean get() = false

    fun loadAd(adParam: AdParam, listener: RewardAdLoadListener) {
        Handler(Looper.getMainLooper()).post { listener.onRewardAdFailedToLoad(AdParam.ErrorCode.NO_AD) }
    }

    /**
     * Reports failure to show with NO_AD instead of showing.
     */
    fun show(activity: Activity, listener: RewardAdStatusListener) {
        Handler(Looper.getMainLooper()).post { listener.onRewardAdFailedToShow(AdParam.ErrorCode.NO_AD) }
    }
}
