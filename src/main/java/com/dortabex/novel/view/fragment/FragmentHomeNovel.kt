/*
 * Shows the home list of novels in a RecyclerView, using a HomeBookAdapter injected through
 * AppComponent. The items come from the VMBook shared with the host activity. bindListeners starts
 * a fetch only when the model holds no items yet, and initData observes homeNovelItemsLiveData.
 * Taps on the search bar and the genre button open ActivitySearch and ActivityGenre.
 */
package com.dortabex.novel.view.fragment

import app.ui.adapter.HomeBookAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ui.BaseFragment
import account.coroutines.fetchHomeNovels
import com.dortabex.novel.R
import com.dortabex.novel.view.activity.ActivityGenre
import com.dortabex.novel.view.activity.ActivitySearch
import com.dortabex.novel.viewmodel.VMBook
import app.databinding.HomeNovelBinding
import app.databinding.SearchBarBinding
import decoration.LinearSpacingItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.binding.MultiScreenObserver
import app.binding.AppComponent
import util.ViewUtils

class FragmentHomeNovel : BaseFragment() {

    private lateinit var vb: HomeNovelBinding
    @Inject
    lateinit var adapterHomeNovel: HomeBookAdapter
    private val viewModel: VMBook by activityViewModels()

    override fun parseArguments(savedInstanceState: Bundle?) {
        // This call fills the lateinit adapterHomeNovel; initView throws if it reads the adapter
        // before this call has run.
        AppComponent.injectHomeNovel(this)
    }

    override fun createContentView(
        inflater: LayoutInflater
    ): View {
        val view = inflater.inflate(R.layout.fragment_home_novel, null, false)

        // Reports the first required child view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val genre = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.genre) ?: missingView(R.id.genre)
        val homeNovelList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.homeNovelList)
            ?: missingView(R.id.homeNovelList)
        val searchView = ViewBindings.findChildViewById<View>(view, R.id.searchView) ?: missingView(R.id.searchView)
        // The search view is cast to TextView, and the same view serves as both the root and the
        // search field of SearchBarBinding.
        val search = searchView as TextView
        val searchBar = SearchBarBinding(search, search)
        val root = view as ConstraintLayout
        // The binding takes its views by position, so they must be passed in the order of the
        // HomeNovelBinding constructor parameters.
        vb = HomeNovelBinding(root, genre, homeNovelList, searchBar)
        return root
    }

    override fun bindListeners() {
        viewModel.apply {
            // The fetch is skipped when the shared model already holds items, so a recreated view
            // reuses the loaded list; running it in viewModelScope lets it finish even if this
            // fragment's view is destroyed.
            if (homeNovelItems.isNullOrEmpty()) {
                viewModelScope.launch {
                    fetchHomeNovels()
                }
            }
        }
    }

    override fun initData() {
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        viewModel.homeNovelItemsLiveData.observe(viewLifecycleOwner, MultiScreenObserver(this, 10))
    }

    override fun initView() {
        ViewUtils.setOnClickListeners(
            this, arrayOf(vb.searchView.search, vb.genre), this
        )

        // LinearLayoutManager with only a context lays out items vertically.
        vb.homeNovelList.layoutManager = LinearLayoutManager(context)
        vb.homeNovelList.adapter = adapterHomeNovel
        vb.homeNovelList.addItemDecoration(LinearSpacingItemDecoration())
    }

    // <editor-fold desc="Listeners" area">

    override fun onClick(view: View?) {
        when (view) {
            // The cases match view instances, so only the two views registered in initView are
            // handled, and any other view is ignored.
            vb.searchView.search -> {
                context?.startActivity(Intent(context, ActivitySearch::class.java))
            }
            vb.genre -> {
                context?.startActivity(Intent(context, ActivityGenre::class.java))
            }
        }
    }

    // </editor-fold>
}
