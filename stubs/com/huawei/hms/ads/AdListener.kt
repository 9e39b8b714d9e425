// Stand-in for Huawei's HMS Ads listener of banner and interstitial ads: every call does nothing.
package com.huawei.hms.ads

/**
 * HMS also has onAdOpened, onAdClicked and more.
 */
open class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailed(errorCode: Int) {}
    open fun onAdClosed() {}
}
