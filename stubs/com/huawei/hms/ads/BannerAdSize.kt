// Stand-in for Huawei's HMS Ads banner sizes: the two the app asks for.
package com.huawei.hms.ads

class BannerAdSize private constructor() {
    /**
     * HMS has many more sizes.
     */
    companion object {
        @JvmField val BANNER_SIZE_320_50 = BannerAdSize()
        @JvmField val BANNER_SIZE_300_250 = BannerAdSize()
    }
}
