/*
 * Entry screen that checks its layout, turns on analytics and push-message auto-initialisation,
 * and asks the view model for the public configuration. The observers registered in initViews
 * receive the results and errors of that request. navigateNext then picks the next screen and
 * finishes this one.
 */
package com.dortabex.novel.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.tencent.mmkv.MMKV
import com.dortabex.novel.R
import com.dortabex.novel.ad.ActivityOpenAD
import com.dortabex.novel.base.ActivityBase
import com.dortabex.novel.viewmodel.VMLauncher
import dagger.hilt.android.AndroidEntryPoint
import app.repository.BookRepository
import account.coroutines.publicConfig
import app.binding.DispatchObserver
import app.binding.MultiScreenObserver

@AndroidEntryPoint
class ActivityLauncher : Hilt_ActivityLauncher() {

    private val viewModel: VMLauncher by viewModels()
    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_launcher, null, false)
        // Only the presence of logo_area is checked; no binding object is kept.
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.logo_area) == null) {
            val resourceName = view.resources.getResourceName(R.id.logo_area)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        return view as ConstraintLayout
    }


    override fun handleExtras(bundle: Bundle?) {

    }

    override fun initViews() {
        viewModel.configResult.observe(this, MultiScreenObserver(this, 3))
        viewModel.errorResult.observe(this, DispatchObserver(this, 5))
    }

    override fun initData() {
        Firebase.analytics.setAnalyticsCollectionEnabled(true)
        FirebaseMessaging.getInstance().isAutoInitEnabled=true
        viewModel.publicConfig()
    }

    override fun setListeners() {

    }

    fun navigateNext(context: ActivityLauncher) {

        // When key_user_vip is 0, which is also its default when unset, the open ad is shown if
        // BookRepository allows it. Everyone else goes straight to ActivityMain.
        if (MMKV.defaultMMKV().decodeInt("key_user_vip", 0) == 0 && BookRepository().canShowOpenAd()) {
            val bundle = Bundle()
            bundle.putBoolean("arg_0", true)
            val intent = Intent(context, ActivityOpenAD::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        } else {
            context.startActivity(Intent(context, ActivityMain::class.java))
        }

        // Finishing in both branches removes the launcher from the back stack, so pressing back
        // from the next screen does not return here.
        context.finish()
    }
}
