/*
 * Home screen fragment for comics. It builds a view binding from the inflated layout, lists books
 * vertically in a RecyclerView through a HomeBookAdapter, and opens the search or genre screen on
 * click. The list data comes from VMBook, which is scoped to the hosting activity, so it outlives
 * this fragment's view. bindListeners starts a fetch only when homeComicItems is null or empty.
 * The LiveData observer registered in initData hands each change to a MultiScreenObserver built
 * with this fragment and 8.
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
import app.binding.MultiScreenObserver
import com.dortabex.novel.R
import com.dortabex.novel.view.activity.ActivityGenre
import com.dortabex.novel.view.activity.ActivitySearch
import com.dortabex.novel.viewmodel.VMBook
import account.coroutines.HomeComicFetch
import app.databinding.HomeComicBinding
import app.databinding.SearchBarBinding
import decoration.LinearSpacingItemDecoration
import app.repository.BookRepository
import app.repository.CommentRepository
import kotlinx.coroutines.launch
import util.ViewUtils

class FragmentHomeComic : BaseFragment(){
    private lateinit var vb: HomeComicBinding
    private val viewModel: VMBook by activityViewModels()
    lateinit var adapterHomeBook: HomeBookAdapter

    override fun parseArguments(bundle: Bundle?) {
        // The adapter is created here rather than at construction, so initView, which attaches it
        // to the list, depends on parseArguments having run first.
        adapterHomeBook = HomeBookAdapter(BookRepository(), CommentRepository())

    }

    override fun createContentView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.fragment_home_comic, null, false)
        val genre: ImageFilterView? = ViewBindings.findChildViewById(view, R.id.genre)
        if(genre != null){
            val homeComicList: RecyclerView? = ViewBindings.findChildViewById(view, R.id.homeComicList)
            if(homeComicList != null){
                val searchView: View? = ViewBindings.findChildViewById(view, R.id.searchView)
                if(searchView != null){
                    // The searchView node serves as both the nested binding's root and its search
                    // field, so it must be a TextView in the layout or the cast throws.
                    vb = HomeComicBinding(view as ConstraintLayout, genre, homeComicList, SearchBarBinding(searchView as TextView, searchView))
                    return view
                }
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.searchView)))
            }
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.homeComicList)))
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.genre)))
    }

    override fun initView() {
        ViewUtils.setOnClickListeners(this, arrayOf(vb.searchView.search, vb.genre), this@FragmentHomeComic)

        vb.homeComicList.layoutManager = LinearLayoutManager(context)
        vb.homeComicList.adapter = adapterHomeBook
        vb.homeComicList.addItemDecoration(LinearSpacingItemDecoration())
    }

    override fun initData() {
        viewModel.homeComicItemsLiveData.observe(viewLifecycleOwner, MultiScreenObserver(this@FragmentHomeComic, 8))
    }

    override fun bindListeners() {
        val items = viewModel.homeComicItems
        if(items == null || items.isEmpty()){
            // The fetch is launched in viewModelScope, not a fragment scope, so it keeps running
            // if the fragment is destroyed and is cancelled only when the view model is cleared.
            viewModel.viewModelScope.launch { HomeComicFetch(viewModel).fetch() }
        }
    }

    override fun onClick(v: View?) {
        // Clicks are matched against the two views registered in initView; any other view is
        // ignored.
        if(v == vb.searchView.search){
            context?.startActivity(Intent(context, ActivitySearch::class.java))
        } else if(v == vb.genre){
            context?.startActivity(Intent(context, ActivityGenre::class.java))
        }
    }

    companion object {
        const val DEFAULT_GENRE = 0
    }
}
