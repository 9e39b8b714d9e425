// Stand-in for Huawei's HMS Ads rewarded-ad load listener.
package com.huawei.hms.ads.reward

abstract class RewardAdLoadListener {
    open fun onRewardedLoaded() {}
    open fun onRewardAdFailedToLoad(errorCode: Int) {}
}
