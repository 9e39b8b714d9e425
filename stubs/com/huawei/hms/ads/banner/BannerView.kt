// Stand-in for Huawei's HMS Ads banner view: shows nothing, every load reports "no ad" on the main thread.
package com.huawei.hms.ads.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.huawei.hms.ads.AdListener
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.BannerAdSize

class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adId: String? = null
    var bannerAdSize: BannerAdSize? = null
    var adListener: AdListener? = null

    fun loadAd(adParam: AdParam) {
        // Never loads; posts onAdFailed(NO_AD) on the main thread, showing nothing.
        Handler(Looper.getMainLooper()).post { adListener?.onAdFailed(AdParam.ErrorCode.NO_AD) }
    }

    fun destroy() {}
}
