/*
 * Forwards HMS rewarded-ad load results to a LoadCallback, and the error code is dropped.
 */
package ads

/** Tells the coin page how the rewarded ad's load went, and shows the ad once it is loaded. */
class RewardAdLoadListener(private val callback: AdProvider2.LoadCallback) :
    com.huawei.hms.ads.reward.RewardAdLoadListener() {
    override fun onRewardedLoaded() {
        callback.onAdLoaded()
        // The load is reported before the ad is asked to show.
        callback.showRewardAd()
    }

    override fun onRewardAdFailedToLoad(errorCode: Int) {
        callback.onAdLoadFailed()
    }
}
