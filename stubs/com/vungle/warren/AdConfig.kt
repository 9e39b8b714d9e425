// Stand-in for Vungle's ad settings: the banner sizes.
package com.vungle.warren

class AdConfig {
    /**
     * Vungle has more sizes, such as BANNER.
     */
    enum class AdSize { VUNGLE_MREC }
}
