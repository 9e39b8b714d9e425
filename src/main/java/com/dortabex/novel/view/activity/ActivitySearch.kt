/*
 * A search screen that binds its layout by hand, observes the view model's search results and,
 * when Enter is released, stores a nonblank keyword on the view model and refreshes the injected
 * paging adapter. createContentView must run first, because it assigns the lateinit vb that
 * initData, dispatchKeyEvent and onClick all read; touching vb earlier throws
 * UninitializedPropertyAccessException. initData puts the adapter on the list and routes clearText
 * and cancel clicks to onClick, which empties the input or closes the screen.
 */
package com.dortabex.novel.view.activity

import app.ui.adapter.BookPagingAdapter
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.dortabex.novel.R
import com.dortabex.novel.viewmodel.VMBook
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SearchBinding
import app.databinding.SearchInputBinding
import javax.inject.Inject
import app.binding.DispatchObserver
import util.ViewUtils

@AndroidEntryPoint
class ActivitySearch : Hilt_ActivitySearch() {

    lateinit var vb: SearchBinding
    /**
     * The view model is scoped to this activity's viewModelStore and built on first access, which
     * here is the observe call in initViews.
     */
    private val viewModel: VMBook by ViewModelLazy(VMBook::class, { viewModelStore }, { defaultViewModelProviderFactory })

    @Inject
    lateinit var adapterBookList: BookPagingAdapter

    override fun createContentView(): View {
        // Binds the layout by hand and reports the first missing view id.
        val view = layoutInflater.inflate(R.layout.activity_search, null, false)
        // missingId is updated before each lookup, so the exception at the end names the first
        // view that came back null.
        var missingId = R.id.bookList
        val bookList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.bookList)
        if (bookList != null) {
            missingId = R.id.cancel
            val cancel = ViewBindings.findChildViewById<Button>(view, R.id.cancel)
            if (cancel != null) {
                missingId = R.id.clearText
                val clearText = ViewBindings.findChildViewById<ImageView>(view, R.id.clearText)
                if (clearText != null) {
                    missingId = R.id.searchBg
                    // searchBg is only checked to exist; it is not passed into the binding.
                    if (ViewBindings.findChildViewById<View>(view, R.id.searchBg) != null) {
                        missingId = R.id.searchView
                        val searchView = ViewBindings.findChildViewById<View>(view, R.id.searchView)
                        if (searchView != null) {
                            // The cast throws ClassCastException if searchView is not an EditText,
                            // instead of the missing-id message; the same EditText fills both
                            // slots of SearchInputBinding.
                            val searchInput = searchView as EditText
                            vb = SearchBinding(
                                view as ConstraintLayout,
                                bookList,
                                cancel,
                                clearText,
                                SearchInputBinding(searchInput, searchInput)
                            )
                            return vb.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun handleExtras(extras: Bundle?) = Unit

    override fun setListeners() = Unit

    override fun initViews() {
        // The observer is bound to this activity as lifecycle owner, so result delivery follows
        // the activity's lifecycle.
        viewModel.searchResults.observe(this, DispatchObserver(this, 7))
    }

    override fun initData() {
        vb.searchView.searchInput.requestFocus()
        ViewUtils.setOnClickListeners(this, arrayOf<View>(vb.clearText, vb.cancel), this)
        vb.bookList.layoutManager = LinearLayoutManager(this)
        vb.bookList.adapter = adapterBookList
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Only the key-up of Enter is handled, so each press searches once; the matching key-down
        // falls through to super.
        if (event != null && event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            val key = vb.searchView.searchInput.text?.toString().orEmpty()
            // Blank input such as "   " is still consumed (true), but no search is started.
            if (key.isBlank()) return true
            // keyword is assigned before refresh(), so a reload that reads viewModel.keyword sees
            // the new value.
            viewModel.keyword = key
            adapterBookList.refresh()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == vb.clearText) {
            // Passing null empties the field.
            vb.searchView.searchInput.setText(null)
        } else if (v == vb.cancel) {
            finish()
        }
    }
}
