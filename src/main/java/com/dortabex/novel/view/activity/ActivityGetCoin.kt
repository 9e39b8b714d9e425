/*
 * Runs a reward-ad screen. Tapping the button creates a RewardAd on AdManager if none exists yet
 * and loads it with a RewardAdLoadListener that wraps this activity. Load and reward events come
 * back through the AdProvider2 RewardCallback and LoadCallback methods. showRewardAd displays the
 * ad only after it has loaded; a failed load and a granted reward each show a short toast, and the
 * other callbacks do nothing.
 */
package com.dortabex.novel.view.activity

import util.ViewUtils
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.reward.RewardAd
import com.dortabex.novel.R
import com.dortabex.novel.base.ActivityBase
import app.databinding.RewardAdBinding
import ads.AdManager
import ads.AdProvider2
import ads.RewardAdLoadListener
import ads.RewardAdShowListener

class ActivityGetCoin : ActivityBase(), AdProvider2.RewardCallback, AdProvider2.LoadCallback {

    private lateinit var vb: RewardAdBinding

    override fun createContentView(): View {
        // Binds the layout's views; a missing view fails with its resource name
        val view = layoutInflater.inflate(R.layout.activity_get_coin, null, false)
        var id = R.id.showRewardAd
        val showRewardAd = ViewBindings.findChildViewById<Button>(view, R.id.showRewardAd)
        if (showRewardAd != null) {
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
            if (toolbar != null) {
                vb = RewardAdBinding(view as ConstraintLayout, showRewardAd, toolbar)
                return vb.root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {

    }

    override fun initData() {
        ViewUtils.setupToolbar(this, vb.toolbar, getString(R.string.ranking))
        ViewUtils.setOnClickListeners(this, arrayOf(vb.showRewardAd), this)
    }

    override fun handleExtras(extras: Bundle?) {
    }

    override fun setListeners() {

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v) {
            vb.showRewardAd -> {
                // The reward ad is created once and reused for later loads, so it holds the
                // application rather than this screen
                if (AdManager.rewardAd == null) {
                    AdManager.rewardAd = RewardAd(applicationContext, "testx9dtjwj8hp")
                }
                // Each tap makes a new load listener that holds this activity.
                val loadListener = RewardAdLoadListener(this)
                // The safe call re-reads the shared AdManager property instead of assuming it is
                // still set.
                AdManager.rewardAd?.loadAd(AdParam.Builder().build(), loadListener)
            }
            else -> {}
        }
    }

    override fun showRewardAd() {
        // A missing ad counts as not loaded, so nothing is shown and no error is raised.
        if (AdManager.rewardAd?.isLoaded ?: false) {
            // The ad is shown against this activity, with a new show listener wrapping it.
            AdManager.rewardAd?.show(this, RewardAdShowListener(this))
        }
    }

    override fun onAdLoaded() {

    }

    override fun onAdLoadFailed() {
        Toast.makeText(this, "广告加载失败", Toast.LENGTH_SHORT).show()
    }

    override fun onRewardAdOpened() {

    }

    /**
     * This class only shows a toast when a reward is granted; it changes no balance itself.
     */
    override fun onRewarded() {
        Toast.makeText(this, "给奖励", Toast.LENGTH_SHORT).show()
    }

    override fun onRewardAdClosed() {

    }
}
