/*
 * Lists books filtered by book type, genre, alphabetic key and status. Each filter sits in its own
 * horizontal RecyclerView, driven by a GenreAdapter that reports picks back through
 * GenreSelectionListener. setListeners starts genreTask in the view model's scope, and initViews
 * observes the VMBook LiveData for the filter options and the filtered books. initData sets up
 * layouts and adapters and seeds filterType from isComicShown. Each selection callback writes one
 * VMBook filter field and refreshes the injected paging adapter; three of the four also scroll the
 * list back to the top first.
 */
package com.dortabex.novel.view.activity

import util.ViewUtils
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityAlphabetic
import com.dortabex.novel.api.entity.EntityBookType
import com.dortabex.novel.api.entity.EntityGenre
import com.dortabex.novel.api.entity.EntityStatus
import com.dortabex.novel.viewmodel.VMBook
import dagger.hilt.android.AndroidEntryPoint
import app.listener.GenreSelectionListener
import app.databinding.BookListFilterBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.binding.DispatchObserver
import app.binding.GenreObserver
import app.binding.GenreBooksObserver
import account.coroutines.genreTask
import app.ui.adapter.GenreAdapter
import app.ui.adapter.BookPagingAdapter

@AndroidEntryPoint
class ActivityGenre : Hilt_ActivityGenre(), GenreSelectionListener {

    private val bookViewModel by viewModels<VMBook>()

    /**
     * Four separate adapter instances, one per filter row, each given this activity as its
     * selection listener.
     */
    @JvmField val bookTypeAdapter = GenreAdapter(this)
    @JvmField val genreAdapter = GenreAdapter(this)
    @JvmField val alphabeticAdapter = GenreAdapter(this)
    @JvmField val statusAdapter = GenreAdapter(this)
    /**
     * Field-injected by Hilt; the same instance backs the book list and is refreshed by every
     * selection callback.
     */
    @Inject
    lateinit var adapterBookList: BookPagingAdapter
    /**
     * Assigned only in createContentView, which must run before initData or any selection
     * callback.
     */
    lateinit var vb: BookListFilterBinding

    override fun createContentView(): View {
        // Binds the layout's views; a missing view fails with its resource name
        val view = layoutInflater.inflate(R.layout.activity_genre, null, false)
        // id always holds the view being looked up, so the exception names the first missing view.
        var id = R.id.alphabetic
        val alphabetic = ViewBindings.findChildViewById<RecyclerView>(view, R.id.alphabetic)
        if (alphabetic != null) {
            id = R.id.bookList
            val bookList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.bookList)
            if (bookList != null) {
                id = R.id.bookType
                val bookType = ViewBindings.findChildViewById<RecyclerView>(view, R.id.bookType)
                if (bookType != null) {
                    id = R.id.genre
                    val genre = ViewBindings.findChildViewById<RecyclerView>(view, R.id.genre)
                    if (genre != null) {
                        id = R.id.status
                        val status = ViewBindings.findChildViewById<RecyclerView>(view, R.id.status)
                        if (status != null) {
                            id = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                            if (toolbar != null) {
                                // The layout root must be a CoordinatorLayout, or this cast throws
                                // ClassCastException.
                                vb = BookListFilterBinding(view as CoordinatorLayout, alphabetic, bookList,
                                    bookType, genre, status, toolbar)
                                return vb.root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setListeners() {
        // Launched in viewModelScope, so the loading continues across recreation of the activity
        // and stops when the view model is cleared.
        bookViewModel.viewModelScope.launch { bookViewModel.genreTask() }
    }

    override fun initViews() {
        // All five observers follow this activity's lifecycle and stop receiving values once it is
        // destroyed.
        getViewModel().bookTypes.observe(this, GenreObserver(this, 0))
        getViewModel().genres.observe(this, GenreBooksObserver(this, 0))
        getViewModel().alphabetics.observe(this, DispatchObserver(this, 4))
        getViewModel().statuses.observe(this, GenreObserver(this, 1))
        getViewModel().filteredBooks.observe(this, GenreBooksObserver(this, 1))
    }

    override fun initData() {
        ViewUtils.setupToolbar(this, vb.toolbar, getString(R.string.genre))
        // In comic mode filterType starts as "manga", and the book-type row is shown only when the
        // request language is supported; otherwise the row is gone and filterType is "novel".
        if (isComicShown) {
            if (isRequestLanguageSupported()) {
                vb.bookType.visibility = View.VISIBLE
                vb.bookType.layoutManager = LinearLayoutManager(this@ActivityGenre, RecyclerView.HORIZONTAL, false)
                vb.bookType.adapter = bookTypeAdapter
            } else {
                vb.bookType.visibility = View.GONE
            }
            getViewModel().filterType = "manga"
        } else {
            vb.bookType.visibility = View.GONE
            getViewModel().filterType = "novel"
        }
        // A span count of 2 with HORIZONTAL orientation lays the genres out in two rows that
        // scroll sideways.
        vb.genre.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
        vb.genre.adapter = genreAdapter
        vb.alphabetic.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        vb.alphabetic.adapter = alphabeticAdapter
        vb.status.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        vb.status.adapter = statusAdapter
        vb.bookList.layoutManager = LinearLayoutManager(this)
        // Uses the same injected adapter that the selection callbacks refresh, so each refresh
        // reloads this list.
        vb.bookList.adapter = getPagingAdapterBook()
    }

    override fun handleExtras(extras: Bundle?) {
    }

    override fun onGenreSelected(genre: EntityGenre?) {
        // A null selection stores an empty string, not null.
        getViewModel().filterGenre = genre?.id ?: ""
        // Scrolling to position 0 before the refresh keeps the reloaded first page visible from
        // the top.
        vb.bookList.scrollToPosition(0)
        getPagingAdapterBook().refresh()
    }

    override fun onAlphabeticSelected(alphabetic: EntityAlphabetic?) {
        getViewModel().filterStatus = alphabetic?.key ?: ""
        vb.bookList.scrollToPosition(0)
        getPagingAdapterBook().refresh()
    }

    override fun onBookTypeSelected(bookType: EntityBookType?) {
        // Overwrites the "manga" or "novel" value seeded in initData; unlike the other callbacks,
        // this one refreshes without scrolling to the top.
        getViewModel().filterType = bookType?.key ?: ""
        getPagingAdapterBook().refresh()
    }

    override fun onStatusSelected(status: EntityStatus?) {
        getViewModel().filterTag = status?.key ?: ""
        vb.bookList.scrollToPosition(0)
        getPagingAdapterBook().refresh()
    }

     fun getViewModel(): VMBook {
        return bookViewModel
    }

     fun getPagingAdapterBook(): BookPagingAdapter {
        return adapterBookList
    }
}
