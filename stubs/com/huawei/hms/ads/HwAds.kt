// Stand-in for Huawei's HMS Ads SDK entry point (no registry serves it): starting it does nothing.
package com.huawei.hms.ads

import android.content.Context

object HwAds {
    /**
     * Does nothing, where HMS initializes its ad SDK.
     */
    @JvmStatic
    fun init(context: Context) {}
}
