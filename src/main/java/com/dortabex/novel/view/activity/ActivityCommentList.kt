/*
 * Shows the comments for a book or chapter and lets the user post a rated comment with an optional
 * sticker. handleExtras reads the book id, chapter id and title from the launch extras and copies
 * the ids into the view model. initViews subscribes observers to the view model's LiveData, and
 * initData wires the toolbar, click listeners, list adapter and sticker picker. binding is set
 * only in createContentView, so initData and onClick depend on it having run first. Like, unlike,
 * reply and menu actions come back through the CommentActionListener methods.
 */
package com.dortabex.novel.view.activity

import app.listener.MenuItemClickDispatcher
import util.ViewUtils
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityComment
import com.dortabex.novel.api.entity.EntitySticker
import com.dortabex.novel.viewmodel.VMComment
import dagger.hilt.android.AndroidEntryPoint
import app.listener.CommentActionListener
import app.databinding.CommentInputBinding
import app.databinding.CommentListBinding
import app.databinding.StickerPickerBinding
import app.util.AppUtil
import kotlinx.coroutines.launch
import app.binding.ActivityResultDispatcher
import app.binding.CommentListObserver
import app.binding.CommentListStickerObserver
import app.binding.MultiPageObserver
import app.sticker.StickerPicker
import account.coroutines.submitComment
import app.ui.adapter.CommentAdapter

@AndroidEntryPoint
class ActivityCommentList : Hilt_ActivityCommentList(), CommentActionListener {

    lateinit var binding: CommentListBinding

    /**
     * Stays empty when the extra is absent, and is passed on unchanged to the view model and to
     * the reply screen.
     */
    private var bookId: String = ""
    private var chapterId: String = ""
    private var title = ""

    val viewModel: VMComment by viewModels()

    /**
     * The activity passes itself as the adapter's listener, so row actions arrive at onLike,
     * onUnlike, onReply and onMenu below.
     */
    @JvmField var adapter = CommentAdapter(AppUtil, this, ViewUtils())

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started; results from the reply screen go to ActivityResultDispatcher with
     * index 1.
     */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultDispatcher(this, 1))

    val stickerPicker = StickerPicker()

    override fun setListeners() {}

    override fun handleExtras(extras: Bundle?) {
        // A null bundle and a missing key both end up as an empty string.
        bookId = extras?.getString("arg_0", "").orEmpty()
        chapterId = extras?.getString("arg_1", "").orEmpty()
        // Bundle.getString with a default covers a missing key, and the elvis covers a null
        // bundle; either way the title falls back to comment_detail.
        title = extras?.getString("arg_2", getString(R.string.comment_detail))
            ?: getString(R.string.comment_detail)
        // The view model reads these ids when it sends its requests.
        viewModel.bookId = bookId
        viewModel.chapterId = chapterId
    }

    override fun initViews() {
        viewModel.commentPages.observe(this, CommentListObserver(this, 0))
        viewModel.stickerLiveData.observe(this, CommentListStickerObserver(this, 0))
        viewModel.stickerClearedLiveData.observe(this, MultiPageObserver(this, 0))
        viewModel.commentSentLiveData.observe(this, CommentListObserver(this, 1))
        viewModel.errorLiveData.observe(this, CommentListStickerObserver(this, 1))
        // A successful delete reloads the list through the adapter rather than removing one row.
        viewModel.commentDeletedLiveData.observe(this) { adapter.refresh() }
    }

    override fun initData() {
        ViewUtils.setupToolbar(this, binding.toolbar, title)
        ViewUtils.setOnClickListeners(
            this,
            arrayOf<View>(
                binding.viewComment.pickSticker,
                binding.viewComment.sendComment,
                binding.viewComment.delSticker
            ),
            this
        )
        binding.commentList.layoutManager = LinearLayoutManager(this)
        binding.commentList.adapter = adapter
        // Picking a sticker hides the panel, stores the choice for sending, and publishes it so
        // the stickerLiveData observer updates the input view.
        stickerPicker.attach(this, binding.viewPickSticker, object : StickerPicker.OnStickerClickListener {
            override fun onStickerClick(sticker: EntitySticker?) {
                binding.viewPickSticker.rootView.isGone = true
                viewModel.selectedSticker = sticker
                viewModel.stickerLiveData.value = sticker
            }
        })
    }

    // Binds the layout by hand; a missing child view fails with its resource name.
    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_comment_list, null, false)
        // Holds the id currently being looked up, so the exception below names the first missing
        // view; for example, a layout without ratingBar throws with ratingBar's resource name.
        var id = R.id.commentList
        val commentList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.commentList)
        if (commentList != null) {
            id = R.id.ratingBar
            val ratingBar = ViewBindings.findChildViewById<RatingBar>(view, R.id.ratingBar)
            if (ratingBar != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                if (toolbar != null) {
                    id = R.id.viewComment
                    val viewComment = ViewBindings.findChildViewById<View>(view, R.id.viewComment)
                    if (viewComment != null) {
                        val commentInput = CommentInputBinding.bind(viewComment)
                        id = R.id.viewPickSticker
                        val viewPickSticker = ViewBindings.findChildViewById<View>(view, R.id.viewPickSticker)
                        if (viewPickSticker != null) {
                            val stickerPickerBinding = StickerPickerBinding.bind(viewPickSticker)
                            // The layout root must be a CoordinatorLayout, otherwise this cast
                            // throws.
                            val root = view as CoordinatorLayout
                            binding = CommentListBinding(
                                root,
                                commentList,
                                ratingBar,
                                toolbar,
                                commentInput,
                                stickerPickerBinding
                            )
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view) {
            binding.viewComment.pickSticker -> {
                // Each tap toggles the sticker panel between shown and gone.
                if (binding.viewPickSticker.rootView.isVisible) {
                    binding.viewPickSticker.rootView.isGone = true
                } else {
                    binding.viewPickSticker.rootView.isVisible = true
                }
            }

            binding.viewComment.sendComment -> {
                val rating = binding.ratingBar.rating
                val text = binding.viewComment.comment.text
                // Checks run in this order and only the first failure is reported: rating 3.5 with
                // blank text gives error_comment_null, while rating 0 gives error_rating whatever
                // the text.
                if (rating == 0f) {
                    viewModel.errorLiveData.value = viewModel.getApplication<Application>().getString(R.string.error_rating)
                } else if (text.isNullOrBlank()) {
                    viewModel.errorLiveData.value = viewModel.getApplication<Application>().getString(R.string.error_comment_null)
                } else if (text.length >
                    viewModel.getApplication<Application>().resources.getInteger(R.integer.comment_max_length)
                ) {
                    viewModel.errorLiveData.value =
                        viewModel.getApplication<Application>().getString(R.string.error_comment_over_length)
                } else if (!viewModel.sending) {
                    // Guards against sending the same comment twice while a request is running
                    viewModel.sending = true
                    // Runs in the view model's scope, so the request is tied to the view model's
                    // lifetime rather than the activity's.
                    viewModel.viewModelScope.launch {
                        viewModel.submitComment(rating, text)
                    }
                }
            }

            binding.viewComment.delSticker -> viewModel.clearSticker()
        }
    }

    override fun onDelete(comment: EntityComment) {
    }

    override fun onUnlike(comment: EntityComment) {
        // Passes the comment's own book id, not the screen's bookId field.
        viewModel.unlikeBookComment(comment.bookId, comment.cmtId)
    }

    override fun onLike(comment: EntityComment) {
        viewModel.likeBookComment(comment.bookId, comment.cmtId)
    }

    /**
     * Uses the same arg_0 and arg_1 keys this screen reads, plus the tapped comment as a
     * Parcelable under arg_2.
     */
    override fun onReply(comment: EntityComment) {
        val extras = Bundle().apply {
            putString("arg_0", bookId)
            putString("arg_1", chapterId)
            putParcelable("arg_2", comment)
        }
        launcher.launch(Intent(this, ActivityCommentDetail::class.java).also {
            it.putExtras(extras)
        })
    }

    override fun onMenu(anchor: View, comment: EntityComment) {
        PopupMenu(this, anchor).apply {
            inflate(R.menu.menu_comment)
            // Menu item clicks go to MenuItemClickDispatcher with this activity, the comment and
            // index 10.
            setOnMenuItemClickListener(MenuItemClickDispatcher(this@ActivityCommentList, comment, 10))
            show()
        }
    }
}
