/*
 * Shows the user's shelf as a list. The binding inflates a plain list, initView sets its layout
 * and adapter, initData observes the shared shelf data, and bindListeners starts the load. Tapping
 * a book opens its detail page through a result launcher. A RESULT_OK return calls bindListeners
 * again, which reloads the shelf.
 */
package app.novel.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.BookshelfAdapter
import app.binding.MultiScreenObserver
import account.coroutines.loadShelf
import com.dortabex.novel.view.activity.ActivityBookInfo
import com.dortabex.novel.viewmodel.VMBook
import app.databinding.JustListBinding
import kotlinx.coroutines.launch
import app.ui.listener.BookClickListener
import ui.BaseFragment

//书单
class BookshelfFragment : BaseFragment(), BookClickListener {
    /**
     * Set in createContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vb: JustListBinding
    /**
     * Scoped to the host activity, so the shelf data is shared with other fragments of that
     * activity.
     */
    private val viewModel: VMBook by activityViewModels()
    /**
     * The adapter is given this fragment as its BookClickListener, which is how a book tap reaches
     * openReader.
     */
    @JvmField val adapter = BookshelfAdapter(this)
    /**
     * Registered as a property initializer because an activity-result launcher has to be
     * registered before the fragment is created. The shelf reloads only when the detail page
     * returns RESULT_OK.
     */
    private val bookInfoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // bindListeners is reused as the reload because all it does is start loadShelf.
            bindListeners()
        }
    }

    // ==================== 初始化相关方法 ====================
    override fun parseArguments(bundle: Bundle?) {

    }

    override fun createContentView(inflater: LayoutInflater): View {
        vb = JustListBinding.inflate(inflater)

        return vb.root
    }

    override fun bindListeners() {

        // Runs in the view model's scope, so the load can finish after this fragment's view is
        // gone.
        viewModel.viewModelScope.launch {
            viewModel.loadShelf()
        }
    }

    override fun initData() {
        // Bound to the view lifecycle, so the observer goes away with the view.
        viewModel.shelf.observe(viewLifecycleOwner, MultiScreenObserver(this, 12))
    }
    override fun initView() {
        // LinearLayoutManager with its default orientation gives a vertical, single-column list.
        vb.list.layoutManager = LinearLayoutManager(context)
        vb.list.adapter = adapter
    }
    // ==================== 初始化相关方法 ====================

    /**
     * BookClickListener方法：打开书籍详情页
     */
    override fun openReader(context: Context?, bookId: String?, extra: String?) {
        // The book id travels as "arg_0" and extra as "arg_1". Null values are stored as null.
        bookInfoLauncher.launch(Intent(context, ActivityBookInfo::class.java).putExtras(Bundle().apply {
            putString("arg_0", bookId)
            putString("arg_1", extra)
        }))
    }
}
