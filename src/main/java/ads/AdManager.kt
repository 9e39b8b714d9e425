/*
 * Creates and shows the app's HMS and Vungle ads for the screens, and initAds starts only the HMS
 * SDK. Every load builds a new banner or interstitial with an empty AdParam and reports back
 * through AdProvider2 callbacks, so the only ad state kept here is the shared rewardAd. A banner
 * placed by showBanner stays in its holder until destroyBanner releases it.
 */
package ads

import android.app.Activity
import android.app.Application
import android.widget.RelativeLayout
import com.huawei.hms.ads.AdListener
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.BannerAdSize
import com.huawei.hms.ads.HwAds
import com.huawei.hms.ads.InterstitialAd
import com.huawei.hms.ads.banner.BannerView
import com.huawei.hms.ads.reward.RewardAd
import com.vungle.warren.AdConfig
import com.vungle.warren.Banners
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.error.VungleException

/** The app's ads: starts the ad SDKs and keeps what the screens share. */
object AdManager {
    // HMS public test slots, like the splash and reward slots the screens use
    private const val BANNER_ID = "testw6vs28auh3"
    private const val INTERSTITIAL_ID = "testb4znbuh3n2"
    private const val VUNGLE_BANNER_ID = "READ_NOVEL_MREC"

    /** The coin page's rewarded ad, made once and reused. */
    var rewardAd: RewardAd? = null

    fun initAds(application: Application) {
        HwAds.init(application)
    }

    /** Puts a banner into the reader's ad holder. */
    fun showBanner(holder: RelativeLayout) {
        // A new BannerView is made on each call, so calling twice without destroyBanner leaves two
        // banners in the holder.
        val banner = BannerView(holder.context)
        banner.adId = BANNER_ID
        banner.bannerAdSize = BannerAdSize.BANNER_SIZE_320_50
        holder.addView(banner)
        banner.loadAd(AdParam.Builder().build())
    }

    /** Releases the banner of the ad holder. */
    fun destroyBanner(holder: RelativeLayout) {
        // Only BannerView children are destroyed, but removeAllViews then clears every child of
        // the holder.
        for (i in 0 until holder.childCount) (holder.getChildAt(i) as? BannerView)?.destroy()
        holder.removeAllViews()
    }

    /** Shows an interstitial; when none loads the callback hears it closed, so the reader goes on. */
    fun showInterstitial(activity: Activity, callback: AdProvider2.AdShowCallback) {
        // A new InterstitialAd is made per call, so each call loads its own ad.
        val ad = InterstitialAd(activity)
        ad.adId = INTERSTITIAL_ID
        ad.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // The ad is shown as soon as it loads, and onAdShown fires right after show is
                // called.
                ad.show(activity)
                callback.onAdShown()
            }

            override fun onAdFailed(errorCode: Int) {
                // A failed load reports onAdClosed, the same as a real close, and onAdSkipped is
                // never called here.
                callback.onAdClosed()
            }

            override fun onAdClosed() {
                callback.onAdClosed()
            }
        }
        ad.loadAd(AdParam.Builder().build())
    }

    /** Loads a 300x250 banner for the comic reader; the callback gets it, or null when none came. */
    fun loadRectBanner(activity: Activity, callback: AdProvider2.AdLoadCallback) {
        // The banner is not attached anywhere; whoever receives the callback decides where it
        // goes.
        val banner = BannerView(activity)
        banner.adId = BANNER_ID
        banner.bannerAdSize = BannerAdSize.BANNER_SIZE_300_250
        banner.adListener = object : AdListener() {
            override fun onAdLoaded() {
                callback.onViewChanged(banner)
            }

            override fun onAdFailed(errorCode: Int) {
                callback.onViewChanged(null)
            }
        }
        banner.loadAd(AdParam.Builder().build())
    }

    /** Loads a Vungle MREC banner for the novel reader; the callback gets it, or null when none came. */
    fun loadVungleBanner(activity: Activity, callback: AdProvider2.AdLoadCallback) {
        Banners.loadBanner(VUNGLE_BANNER_ID, AdConfig.AdSize.VUNGLE_MREC, object : LoadAdCallback {
            override fun onAdLoad(placementId: String) {
                // The banner is fetched by the placement id the SDK reports as loaded, in the same
                // MREC size, with a null play config.
                callback.onViewChanged(Banners.getBanner(placementId, AdConfig.AdSize.VUNGLE_MREC, null))
            }

            override fun onError(placementId: String, exception: VungleException) {
                callback.onViewChanged(null)
            }
        })
    }
}
