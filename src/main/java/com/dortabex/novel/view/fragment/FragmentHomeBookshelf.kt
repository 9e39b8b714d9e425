/*
 * Fragment that hosts the bookshelf pager. createContentView inflates the layout, looks up the
 * pager and tab views by ID and wraps them in a BookshelfBinding, throwing if either is absent.
 * initView then gives the pager a MainPagerAdapter and links the tabs to it. initView relies on
 * vb, so createContentView must run first.
 */
package com.dortabex.novel.view.fragment

import app.ui.adapter.MainPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import ui.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dortabex.novel.R
import app.databinding.BookshelfBinding

class FragmentHomeBookshelf : BaseFragment() {
    private lateinit var vb: BookshelfBinding

    override fun parseArguments(bundle: Bundle?) {

    }

    override fun createContentView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.fragment_home_bookshelf, null, false)
        val bookshelfPager: ViewPager2? = ViewBindings.findChildViewById(view, R.id.bookshelfPager)
        if(bookshelfPager != null){
            val bookshelfTab: TabLayout? = ViewBindings.findChildViewById(view, R.id.bookshelfTab)
            if(bookshelfTab != null){
                this.vb = BookshelfBinding(view as ConstraintLayout, bookshelfPager, bookshelfTab)
                return view
            }
            // Reached only when the pager exists but the tab layout does not; the message names
            // the missing resource.
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.bookshelfTab)))
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.bookshelfPager)))
    }

    override fun initView() {
        vb.bookshelfPager.adapter = MainPagerAdapter(this)
        // The empty configuration lambda sets no text or icon on the tabs.
        TabLayoutMediator(vb.bookshelfTab, vb.bookshelfPager) { _, _ -> }.attach()
    }

    override fun bindListeners() {
    }

    override fun initData() {

    }
}
