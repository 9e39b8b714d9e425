/*
 * Splash-ad screen that either loads a splash ad or, if the stored timestamp is less than ten
 * minutes old, only waits out a timeout. A delayed message on a main-thread handler bounds the
 * wait at three seconds. goToMainAndFinish is the single exit: canJump lets it run once per
 * visible period, and showAD decides whether the main screen opens or the screen just closes.
 */
package com.dortabex.novel.ad

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.splash.SplashView
import com.tencent.mmkv.MMKV
import com.dortabex.novel.R
import com.dortabex.novel.base.ActivityBase
import com.dortabex.novel.view.activity.ActivityMain

import app.databinding.SplashBinding

import ads.AdLoadListener
import ads.AdManager
import ads.AdMessageCallback

/**
 * 开屏广告页面
 */
class ActivityOpenAD : ActivityBase() {

    companion object {
        const val STATE_IDLE = 0
    }

    /**
     * Timeout in milliseconds, used as the delay of the msgTimeout message.
     */
    private val splashTimeout = 3000
    private val msgTimeout = 1001
    private var canJump = true
    private var showAD = true
    /**
     * 600000 ms, which is ten minutes; the ad load is skipped while the stored time is less than
     * this far in the past.
     */
    private val adIntervalUpper = 60 * 10 * 1000
    private val openAdIntervalKey = "keyOpenAdInterval"
    /**
     * Delayed msgTimeout messages posted here are dispatched on the main thread to
     * AdMessageCallback.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper(), AdMessageCallback(this))
    private lateinit var activityOpenAdBinding: SplashBinding

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_open_ad, null, false)
        // 依次检查必需的子视图，缺失时按其 ID 抛出异常
        var missingId = R.id.logo_area
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.logo_area) != null) {
            missingId = R.id.splash_ad_view
            val splashAdView = ViewBindings.findChildViewById<SplashView>(view, R.id.splash_ad_view)
            if (splashAdView != null) {
                val layout = view as ConstraintLayout
                activityOpenAdBinding = SplashBinding(layout, splashAdView)
                return layout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun handleExtras(extras: Bundle?) {
        // A missing bundle or key defaults to true; the app-lifecycle observer passes false when
        // it reopens this screen from the background.
        showAD = extras?.getBoolean("arg_0", true) ?: true
    }

    override fun initViews() {

    }

    override fun setListeners() {

    }

    override fun initData() {
        val currentTime = System.currentTimeMillis()
        val lastADTime = MMKV.defaultMMKV().decodeLong(openAdIntervalKey)
        // Example: a stored time 5 minutes ago gives 300000 < 600000, so no ad is requested and
        // only the timeout is armed.
        if (currentTime - lastADTime < adIntervalUpper) {
            timeoutHandler.sendEmptyMessageDelayed(msgTimeout, splashTimeout.toLong())
        } else {
            AdManager.initAds(application)
            val adParam = AdParam.Builder().build()

            val listener = AdLoadListener(this)

            // Locks the current orientation before the orientation value below is read and passed
            // to the ad load.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

            // Passes 0 for landscape and 1 for every other orientation to load.
            val orientation = if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 0 else 1

            activityOpenAdBinding.splashAdView.setAudioFocusType(1)
            activityOpenAdBinding.splashAdView.load("testq6zq98hecj", orientation, adParam, listener)
            // Removing any earlier message first keeps a single pending timeout.
            timeoutHandler.removeMessages(msgTimeout)
            timeoutHandler.sendEmptyMessageDelayed(msgTimeout, splashTimeout.toLong())
        }
    }

    /**
     * 跳转到主页面并关闭自身
     */
    fun goToMainAndFinish() {
        // The guard makes repeated calls act only once until onRestart sets canJump again.
        if (canJump) {
            canJump = false
            // When false the activity only finishes, which uncovers the screen the user returned
            // to.
            if (showAD) {
                startActivity(Intent(this, ActivityMain::class.java))
            }
            finish()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back after a stop leaves at once instead of waiting for another timeout.
        canJump = true
        goToMainAndFinish()
    }

    override fun onStop() {
        // While the screen is stopped no timeout fires and no jump happens; onRestart resumes the
        // exit.
        timeoutHandler.removeMessages(msgTimeout)
        canJump = false
        super.onStop()
    }
}
