// Stand-in for Vungle's banner ads (no registry serves the SDK): no network, every load reports
// "no ad served" on the main thread, and no banner is ever there to get.
package com.vungle.warren

import android.os.Handler
import android.os.Looper
import com.vungle.warren.error.VungleException

object Banners {
    /**
     * Never loads; posts onError(NO_SERVE) on the main thread.
     */
    @JvmStatic
    fun loadBanner(placementId: String, adSize: AdConfig.AdSize, callback: LoadAdCallback) {
        Handler(Looper.getMainLooper()).post { callback.onError(placementId, VungleException(VungleException.NO_SERVE)) }
    }

    @JvmStatic
    fun getBanner(placementId: String, adSize: AdConfig.AdSize, playAdCallback: PlayAdCallback?): VungleBanner? = null
}
