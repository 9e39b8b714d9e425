/*
 * Shows the reading history in a three-column grid and lets the user select books and remove them
 * from history. The adapter keeps the shared selection state (selectionMode and selectedBooks);
 * through BookLongClickListener the fragment shows the delete and cancel buttons in showButtons,
 * and onClick resets that state. Delete hands the selected history ids to the activity-scoped view
 * model, whose deleteHistoryResult LiveData is observed in initData.
 */
package app.novel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.adapter.HistoryBookAdapter
import app.binding.DispatchObserver
import app.binding.MultiScreenObserver
import app.listener.BookLongClickListener
import com.dortabex.novel.R
import com.dortabex.novel.viewmodel.VMBook
import app.databinding.ConfirmDeleteListBinding
import decoration.GridSpacingItemDecoration
import kotlinx.coroutines.launch
import app.repository.CommentRepository
import ui.BaseFragment
import account.coroutines.deleteHistory
import util.ViewUtils

class HistoryFragment : BaseFragment(), BookLongClickListener {

    private lateinit var vb: ConfirmDeleteListBinding

    private val viewModel: VMBook by activityViewModels()
    @JvmField val adapter: HistoryBookAdapter = HistoryBookAdapter(CommentRepository(), this)

    /**
     * The binding is built by hand: id always holds the view being looked up, so the exception
     * names the first missing child. For example, if cancel exists but delete does not, id is
     * R.id.delete when the throw is reached. The guideline must exist, but it is not stored in the
     * binding.
     */
    override fun createContentView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.fragment_history, null, false)
        var id = R.id.cancel
        val cancel = ViewBindings.findChildViewById<Button>(view, R.id.cancel)
        if (cancel != null) {
            id = R.id.delete
            val delete = ViewBindings.findChildViewById<Button>(view, R.id.delete)
            if (delete != null) {
                id = R.id.guidelineV50
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineV50) != null) {
                    id = R.id.list
                    val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
                    if (list != null) {
                        vb = ConfirmDeleteListBinding(view as ConstraintLayout, cancel, delete, list)
                        return vb.root
                    }
                }
            }
        }
        // A required child view is missing from the layout
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        ViewUtils.setOnClickListeners(this, arrayOf<View>(vb.delete, vb.cancel), this)
        with(vb.list) {
            // Three columns per row.
            layoutManager = GridLayoutManager(this@HistoryFragment.context, 3)
            addItemDecoration(GridSpacingItemDecoration())
            // Qualified because inside with(vb.list) a plain adapter would be the RecyclerView's
            // own property.
            adapter = this@HistoryFragment.adapter
        }
    }

    override fun parseArguments(bundle: Bundle?) {}

    override fun initData() {
        // Both observers are tied to viewLifecycleOwner, so LiveData removes them when the view is
        // destroyed.
        viewModel.historyBooks.observe(viewLifecycleOwner, MultiScreenObserver(this, 7))
        viewModel.deleteHistoryResult.observe(viewLifecycleOwner, DispatchObserver(this, 11))
    }

    override fun onClick(view: View?) {
        when (view) {
            vb.delete -> {
                // The selected books' ids are copied into a new list, so clearing selectedBooks below does
                // not empty it. Null ids are sent as empty strings instead of being dropped.
                val list = adapter.selectedBooks.map { it.historyId.orEmpty() }
                // An empty selection sends no delete request, but the selection UI is still reset
                // below.
                if (list.isNotEmpty()) {
                    // Runs in the activity-scoped view model's scope, so the coroutine is not tied
                    // to this view.
                    viewModel.viewModelScope.launch { viewModel.deleteHistory(list) }
                }
                adapter.selectionMode = false
                // Rebinds every item so each row is drawn again with selectionMode off.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
                adapter.selectedBooks.clear()
                vb.delete.visibility = View.GONE
                vb.cancel.visibility = View.GONE
            }
            // Same reset as delete, but no request is sent.
            vb.cancel -> {
                adapter.selectionMode = false
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
                adapter.selectedBooks.clear()
                vb.delete.visibility = View.GONE
                vb.cancel.visibility = View.GONE
            }
        }
    }

    override fun showButtons() {
        vb.delete.visibility = View.VISIBLE
        vb.cancel.visibility = View.VISIBLE
    }

    override fun bindListeners() {}
}
