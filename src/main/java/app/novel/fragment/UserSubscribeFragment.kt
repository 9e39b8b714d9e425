/*
 * Shows the books a user subscribes to as a paged three-column grid. The user id and book type
 * come from the arguments and are handed to VMBook before the adapter refreshes. Each PagingData
 * that subscribedBooks emits is submitted to the adapter under the fragment's lifecycle.
 */
package app.novel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.adapter.BookshelfPagingAdapter
import com.dortabex.novel.viewmodel.VMBook
import app.databinding.JustListBinding
import decoration.GridSpacingItemDecoration
import app.repository.CommentRepository
import ui.BaseFragment

class UserSubscribeFragment:BaseFragment() {
    private lateinit var vb: JustListBinding
    private val viewModel: VMBook by viewModels()
    /**
     * A tapped book opens its page through CommentRepository, the app's BookClickListener.
     */
    var adapterUserSubscribe = BookshelfPagingAdapter(CommentRepository())
    private lateinit var userId:String
    private lateinit var bookType:String
    override fun parseArguments(bundle: Bundle?) {
        // Absent arguments give empty strings, so both lateinit fields are always initialised
        // before bindListeners reads them.
        userId =bundle?.getString("arg_0","")?:""
        bookType=bundle?.getString("arg_1","")?:""
    }
    override fun createContentView(inflater: LayoutInflater): View{
        vb=JustListBinding.inflate(inflater)
        return vb.root
    }
    override fun bindListeners() {
        // These filters must be set before refresh so the reload asks VMBook for this user's books
        // of this type.
        viewModel.subscribeUserId=userId
         viewModel.subscribeBookType=bookType
      adapterUserSubscribe.refresh()
    }
    override fun initData() {
        viewModel.subscribedBooks.observe(this) { adapterUserSubscribe.submitData(lifecycle, it) }
    }
    override fun initView() {
        vb.list.layoutManager = GridLayoutManager(context, 3)
        // Adds the spacing decoration with its default arguments.
        vb.list.addItemDecoration(GridSpacingItemDecoration())
        vb.list.adapter = adapterUserSubscribe
    }
    companion object

}
