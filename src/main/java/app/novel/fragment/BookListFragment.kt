/*
 * Shows one kind of book list in a vertical RecyclerView through a paging adapter, with the kind
 * chosen by an integer passed in the arguments. newInstance stores that integer under "arg_0",
 * parseArguments reads it back, and initData uses it to pick which book LiveData of the
 * activity-shared view model to observe.
 */
package app.novel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.BookPagingAdapter
import app.binding.MultiScreenObserver
import app.binding.MultiPageObserver
import com.dortabex.novel.viewmodel.VMBook
import app.databinding.JustListBinding
import app.repository.CommentRepository
import ui.BaseFragment

class BookListFragment : BaseFragment() {
    /**
     * Stays 0 when there is no bundle or no key; a value other than 0, 1 or 2 gets no book-list
     * observer, only the category one.
     */
    private var type = 0

    private val adapterBookList = BookPagingAdapter(CommentRepository())
    private lateinit var vb: JustListBinding

    /**
     * Scoped to the host activity, so every fragment of that activity gets the same VMBook
     * instance.
     */
    private val viewModel: VMBook by activityViewModels()

    companion object {
        fun newInstance(listType: Int) = BookListFragment().apply {
            arguments = Bundle().apply {
                putInt("arg_0", listType)
            }
        }
    }

    override fun initView() {
        // vb is lateinit, so createContentView must already have assigned it or this line throws.
        vb.list.layoutManager = LinearLayoutManager(context)
        vb.list.adapter = adapterBookList
    }

    override fun initData() {
        // Example: newInstance(2) stores 2, parseArguments sets type to 2, and newBooks is
        // observed.
        when (type) {
            0 -> viewModel.hotBooks.observe(viewLifecycleOwner, BookListObserver(this, 0))
            1 -> viewModel.latestBooks
                .observe(viewLifecycleOwner, MultiScreenObserver(this, 11))
            2 -> viewModel.newBooks.observe(viewLifecycleOwner, MultiPageObserver(this, 8))
        }
        // Runs for every type, using the fragment itself as lifecycle owner instead of
        // viewLifecycleOwner.
        viewModel.category.observe(this, BookListObserver(this, 1))
    }

    override fun parseArguments(bundle: Bundle?) {
        bundle?.let { type = it.getInt("arg_0", 0) }
    }

    override fun bindListeners() {}

    fun getAdapter(): BookPagingAdapter = adapterBookList

    override fun createContentView(inflater: LayoutInflater) = JustListBinding.inflate(inflater)
        .also { vb = it }
        .root
}
