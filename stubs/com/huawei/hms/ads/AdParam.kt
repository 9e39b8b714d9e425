// Stand-in for Huawei's HMS Ads request parameters: carries nothing.
package com.huawei.hms.ads

class AdParam private constructor() {
    /**
     * Has none of HMS's request setters.
     */
    class Builder {
        fun build() = AdParam()
    }

    object ErrorCode {
        const val NO_AD = 3
    }
}
