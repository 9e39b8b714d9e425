package ads

import android.app.Application
import com.huawei.hms.ads.HwAds

/** The app's ads: starts the ad SDK and keeps what the screens share. */
object AdManager {
    fun initAds(application: Application) {
        HwAds.init(application)
    }
}
