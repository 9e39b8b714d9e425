/*
 * Message screen with a toolbar and tabs over a ViewPager2. createContentView builds the binding
 * vb. initData then uses it to title the toolbar, set MessageTabsAdapter on the pager and link the
 * tabs to the pager's pages.
 */
package com.dortabex.novel.view.activity

import util.ViewUtils
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.databinding.TabViewPagerBinding
import app.ui.adapter.MessageTabsAdapter
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dortabex.novel.R
import com.dortabex.novel.base.ActivityBase
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ActivityMessage : Hilt_ActivityMessage() {
    lateinit var vb: TabViewPagerBinding

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_message, null, false)
        // id advances with each lookup, so the exception names the first missing view, checked in
        // the order tab layout, toolbar, pager.
        var id = R.id.tabLayout
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
        if (tabLayout != null) {
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
            if (toolbar != null) {
                id = R.id.viewPager
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
                if (viewPager != null) {
                    val root = view as ConstraintLayout
                    vb = TabViewPagerBinding(root, tabLayout, toolbar, viewPager)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun handleExtras(bundle: Bundle?) {

    }

    override fun setListeners() {

    }

    override fun initViews() {

    }

    override fun initData() {
        ViewUtils.setupToolbar(
            this@ActivityMessage,
            vb.toolbar,
            getString(R.string.message)
        )

        // The adapter must be set before attach(), because TabLayoutMediator requires the pager to
        // already have one.
        vb.viewPager.adapter = MessageTabsAdapter(this)
        // The configure callback is empty, so this code gives the tabs no text or icon; one tab is
        // created per adapter page.
        TabLayoutMediator(vb.tabLayout, vb.viewPager) { _, _ -> }.attach()
    }
}
