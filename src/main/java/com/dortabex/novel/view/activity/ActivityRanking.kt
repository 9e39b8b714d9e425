/*
 * Shows a ranking screen with a toolbar, a pair of type chips and a tabbed pager, and keeps the
 * chosen category in the VMBook view model. createContentView builds the binding vb by hand, and
 * initData and onClick read vb, so they rely on it having been assigned there first. The category
 * is set once in initData and again whenever a chip is clicked, and each change reaches the
 * observer registered in initViews.
 */
package com.dortabex.novel.view.activity

import app.ui.adapter.MainPagerAdapter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dortabex.novel.R
import com.dortabex.novel.viewmodel.VMBook
import app.databinding.RankingBinding
import util.ViewUtils
import app.binding.DispatchObserver

class ActivityRanking : Hilt_ActivityRanking() {
    val viewModel by viewModels<VMBook>()
    lateinit var vb: RankingBinding
    override fun handleExtras(extras: Bundle?) {
    }

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_ranking, null, false)
        // Resource id of the view being looked up, reported if it is missing
        var id = R.id.rankingList
        val rankingList = ViewBindings.findChildViewById<ViewPager2>(view, R.id.rankingList)
        if (rankingList != null) {
            // Each lookup sets id before it runs, so a null result reports that exact view; for
            // example, if rankingList is found but rankingTab is not, the error names rankingTab.
            id = R.id.rankingTab
            val rankingTab = ViewBindings.findChildViewById<TabLayout>(view, R.id.rankingTab)
            if (rankingTab != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                if (toolbar != null) {
                    id = R.id.typeComic
                    val typeComic = ViewBindings.findChildViewById<Chip>(view, R.id.typeComic)
                    if (typeComic != null) {
                        id = R.id.typeGroup
                        val typeGroup = ViewBindings.findChildViewById<ChipGroup>(view, R.id.typeGroup)
                        if (typeGroup != null) {
                            id = R.id.typeNovel
                            val typeNovel = ViewBindings.findChildViewById<Chip>(view, R.id.typeNovel)
                            if (typeNovel != null) {
                                // The cast expects the root of activity_ranking to be a
                                // LinearLayout, and any other root type throws ClassCastException
                                // here.
                                val root = view as LinearLayout
                                vb = RankingBinding(root, rankingList, rankingTab, toolbar, typeComic, typeGroup, typeNovel)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and getResourceName turns the failing
        // id into its full package:type/name form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        // Every change to category is handed to a DispatchObserver tied to this activity.
        viewModel.category.observe(this, DispatchObserver(this, 6))
    }

    override fun initData() {
        ViewUtils.setupToolbar(this, vb.toolbar, getString(R.string.ranking))
        // This activity is the listener for both chips, so their clicks arrive in onClick.
        ViewUtils.setOnClickListeners(this, arrayOf<View>(vb.typeComic, vb.typeNovel), this)
        // In comic mode the category starts as manga, and the chips stay hidden unless the request
        // language is supported; otherwise it starts as novel with the chips hidden.
        if (isComicShown) {
            if (isRequestLanguageSupported()) {
                vb.typeGroup.visibility = View.VISIBLE
            } else
                vb.typeGroup.visibility = View.GONE
            viewModel.setCategory("manga")
        } else {
            vb.typeGroup.visibility = View.GONE
            viewModel.setCategory("novel")
        }
        vb.rankingList.adapter = MainPagerAdapter(this)
        // The tab configuration lambda sets nothing, so the tabs get no text, while attach keeps
        // the tab count and selection in step with the pager.
        TabLayoutMediator(
            vb.rankingTab,
            vb.rankingList
        ) { _: TabLayout.Tab, _: Int ->
        }.attach()
    }

    override fun setListeners() {
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Views other than the two chips change nothing beyond what super.onClick does.
        when (v) {
            vb.typeComic -> {
                viewModel.setCategory("manga")
            }

            vb.typeNovel -> {
                viewModel.setCategory("novel")
            }
        }
    }
}
