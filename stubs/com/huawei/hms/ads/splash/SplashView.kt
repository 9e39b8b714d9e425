// Stand-in for Huawei's HMS Ads splash view: shows nothing and answers every load with "no ad".
package com.huawei.hms.ads.splash

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.huawei.hms.ads.AdParam

class SplashView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun setAudioFocusType(type: Int) {}

    fun load(slotId: String, orientation: Int, adParam: AdParam, listener: SplashAdLoadListener) {
        // Never loads; View.post delivers NO_AD only once the view is attached.
        post { listener.onAdFailedToLoad(NO_AD) }
    }

    abstract class SplashAdLoadListener {
        open fun onAdLoaded() {}
        open fun onAdFailedToLoad(errorCode: Int) {}
        open fun onAdDismissed() {}
    }

    companion object {
        const val NO_AD = 3
    }
}
