/*
 * Passes a shown HMS rewarded ad's open, reward and close events, one to one, to a RewardCallback.
 */
package ads

import com.huawei.hms.ads.reward.Reward
import com.huawei.hms.ads.reward.RewardAdStatusListener

/** Tells the coin page what the shown rewarded ad does. */
class RewardAdShowListener(private val callback: AdProvider2.RewardCallback) : RewardAdStatusListener() {
    override fun onRewardAdOpened() {
        callback.onRewardAdOpened()
    }

    override fun onRewarded(reward: Reward) {
        // The Reward object is dropped, so the callback only hears that a reward was earned.
        callback.onRewarded()
    }

    override fun onRewardAdClosed() {
        callback.onRewardAdClosed()
    }
}
