/*
 * Groups the callback types that AdManager and the reward listeners call and the screens
 * implement.
 */
package ads

import android.view.View

/** Callbacks through which the ad SDKs report back to the screens. */
interface AdProvider2 {
    /** An interstitial's end: closed or skipped, the screen goes on. */
    interface AdShowCallback {
        fun onAdSkipped()
        fun onAdClosed()
        /**
         * These default bodies do nothing, so implementers must supply only onAdSkipped and
         * onAdClosed.
         */
        fun onAdShown() {}
        fun onAdCompleted() {}
    }

    /** A banner view loaded for a reader, or null when none came. */
    interface AdLoadCallback {
        fun onViewChanged(view: View?)
    }

    /** A rewarded ad's load. */
    interface LoadCallback {
        fun onAdLoaded()
        fun onAdLoadFailed()
        /**
         * RewardAdLoadListener calls this right after onAdLoaded.
         */
        fun showRewardAd()
    }

    /** A rewarded ad while it shows. */
    interface RewardCallback {
        fun onRewardAdOpened()
        fun onRewarded()
        fun onRewardAdClosed()
    }
}
