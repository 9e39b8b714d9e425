package ads

import com.dortabex.novel.ad.ActivityOpenAD
import com.huawei.hms.ads.splash.SplashView

/** Leaves the splash page once its ad fails to load or is dismissed. */
class AdLoadListener(private val activity: ActivityOpenAD) : SplashView.SplashAdLoadListener() {
    override fun onAdFailedToLoad(errorCode: Int) {
        activity.goToMainAndFinish()
    }

    override fun onAdDismissed() {
        activity.goToMainAndFinish()
    }
}
