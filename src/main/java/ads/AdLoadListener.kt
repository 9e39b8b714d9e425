/*
 * Handles the splash ad's load events for ActivityOpenAD: a loaded ad only records a timestamp,
 * while a failure or a dismissal both call goToMainAndFinish.
 */
package ads

import com.dortabex.novel.ad.ActivityOpenAD
import com.huawei.hms.ads.splash.SplashView
import com.tencent.mmkv.MMKV

/**
 * Stores when a splash ad loaded, the time ActivityOpenAD's ten-minute interval counts from, and
 * leaves the splash page once its ad fails to load or is dismissed.
 */
class AdLoadListener(private val activity: ActivityOpenAD) : SplashView.SplashAdLoadListener() {
    override fun onAdLoaded() {
        // The value is in epoch milliseconds, taken at load time rather than at dismissal.
        MMKV.defaultMMKV().encode("keyOpenAdInterval", System.currentTimeMillis())
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        activity.goToMainAndFinish()
    }

    override fun onAdDismissed() {
        activity.goToMainAndFinish()
    }
}
