/*
 * Shows the splash-ad screen whenever the whole app comes back to the foreground. Activity
 * callbacks record the most recently started or resumed activity. The process lifecycle's ON_START
 * event then checks that activity's type. Excluded screens are left alone; otherwise
 * ActivityOpenAD starts with arg_0 set to false, so it closes back to that activity instead of
 * opening the main screen. Constructing the object registers both observers.
 */
package com.dortabex.novel.ad

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.dortabex.novel.base.BaseApplication
import com.dortabex.novel.view.activity.ActivityGetCoin
import com.dortabex.novel.view.activity.ActivityIAP
import com.dortabex.novel.view.activity.ActivityLauncher
import com.dortabex.novel.view.activity.ActivityReadComic
import com.dortabex.novel.view.activity.ActivityReadNovel

class ObserveAppLifecycle(baseApplication: BaseApplication) : Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

    init {
        baseApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Last started or resumed activity; while it is null, ON_START does nothing.
     */
    private var currentActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) { }

    override fun onActivityStopped(activity: Activity) { }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }

    /**
     * This is cleared when any activity is destroyed, even one that is not the tracked activity,
     * so a foreground event right afterwards shows no ad.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    /**
     *  监听应用程序状态
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val activity = currentActivity ?: return
        // Only ON_START, when the process moves to the foreground, is handled; all other events
        // are ignored.
        when (event) {
            Lifecycle.Event.ON_START -> {
                when (activity) {
                    // 在启动、获取金币、购买金币页面回到前台时不弹开屏广告
                    is ActivityLauncher, is ActivityGetCoin, is ActivityIAP -> return
                    // 在阅读小说或漫画时回到前台，也不弹开屏广告
                    is ActivityReadNovel, is ActivityReadComic -> return
                    else -> {
                        val args = Bundle()
                        args.putBoolean("arg_0", false)
                        val adIntent = Intent(activity, ActivityOpenAD::class.java)
                        adIntent.putExtras(args)
                        activity.startActivity(adIntent)
                    }
                }
            }
            else -> { }
        }
    }
}
