// Stand-in for Huawei's HMS Ads rewarded-ad show listener.
package com.huawei.hms.ads.reward

abstract class RewardAdStatusListener {
    open fun onRewardAdOpened() {}
    open fun onRewardAdFailedToShow(errorCode: Int) {}
    open fun onRewarded(reward: Reward) {}
    open fun onRewardAdClosed() {}
}
