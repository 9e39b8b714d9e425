/*
 * Shows a user's comments as a paged list and lets the viewer open, like, unlike or delete each
 * one. The user id and comment type come from the arguments and are copied into VMComment before
 * the adapter refreshes. The view model's page stream feeds the adapter. A deletion, or an OK
 * result from the detail screen, reloads the list.
 */
package app.novel.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.UserCommentAdapter
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityComment
import com.dortabex.novel.view.activity.ActivityCommentDetail
import com.dortabex.novel.viewmodel.VMComment
import app.databinding.JustListBinding
import app.listener.CommentActionListener
import app.repository.CommentRepository
import account.coroutines.deleteComment
import util.ViewUtils
import ui.BaseFragment

//我的评论
class CommentFragment:BaseFragment(),CommentActionListener{
    private lateinit var vb: JustListBinding
    private val viewModel: VMComment by viewModels()
    @JvmField val adapter = UserCommentAdapter(CommentRepository(), this,ViewUtils())
    /**
     * Registered as a field so the launcher exists before the fragment starts, as the Activity
     * Result API requires; results other than RESULT_OK leave the list as it is.
     */
    private val commentDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) adapter.refresh()
    }
    private lateinit  var userId:String
    private lateinit var commentType:String
    /**
     * Holds only the last menu opened by onMenu, so onDestroy can dismiss it.
     */
    private var popupMenu: PopupMenu? = null
    override fun parseArguments(bundle: Bundle?) {
        // A missing bundle or key yields an empty string, so both lateinit fields are set once
        // this runs and bindListeners can read them.
        userId =bundle?.getString("arg_0","")?:""
        commentType=bundle?.getString("arg_1","")?:""
    }
    override fun createContentView(inflater: LayoutInflater): View {
        vb=JustListBinding.inflate(inflater)
        return vb.root
    }
    override fun bindListeners() {
        // The view model must hold the filters before refresh, or the reload would query with
        // stale or unset values.
        viewModel.userId=userId
         viewModel.commentType=commentType
        adapter.refresh()
    }
    override fun initData() {
        viewModel.userCommentPages.observe(this) { adapter.submitData(lifecycle, it) }
        // Any emission reloads every page from the start rather than removing the one row.
        viewModel.commentDeletedLiveData.observe(this) { adapter.refresh() }
    }
    override fun initView() {
        vb.list.layoutManager = LinearLayoutManager(context)
        vb.list.adapter = adapter
    }
    override fun onDestroy() {
        popupMenu?.dismiss() // 在销毁前释放菜单
        super.onDestroy()
    }
    //进入详情页
    override fun onReply(comment:EntityComment?) {
        // The comment must be non-null here; a null throws a NullPointerException before anything
        // launches.
        val bookId = comment!!.bookId
        commentDetailLauncher.launch(Intent(context,ActivityCommentDetail::class.java).putExtras(Bundle().apply {
            putString("arg_0", bookId)
            putString("arg_1", "")
            // The whole comment is passed as a Parcelable, so the detail screen receives it
            // without another fetch.
            putParcelable("arg_2", comment)
        }))
    }
    override fun onLike(comment:EntityComment?) {
        viewModel.likeBookComment(comment?.bookId, comment?.cmtId)
    }
    override fun onMenu(anchor: View, comment: EntityComment?) {
        popupMenu = PopupMenu(requireContext(), anchor).apply {
            inflate(R.menu.menu_delete_comment)
            // The clicked item is not checked, so any entry in this menu deletes the comment.
            setOnMenuItemClickListener {
                viewModel.deleteComment(comment)
                true
            }
        }
        popupMenu?.show()
    }
    override fun onUnlike(comment:EntityComment?) {
        viewModel.unlikeBookComment(comment?.bookId, comment?.cmtId)
    }
    override fun onDelete(comment:EntityComment?) {

    }
    companion object
}
