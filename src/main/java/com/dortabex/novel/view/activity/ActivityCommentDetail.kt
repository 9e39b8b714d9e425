/*
 * Shows one comment at the top of the screen and its replies in a list below, and lets the user
 * reply with text and an optional sticker. The lifecycle hooks run in order: handleExtras reads
 * the book id, chapter id and comment from the launching extras into the view model, initViews
 * subscribes observers to the view model's LiveData, and initData draws the comment and wires the
 * list, buttons and sticker picker. The activity and the view model share the chosen sticker in
 * selectedSticker and an in-flight flag in sending.
 */
package com.dortabex.novel.view.activity

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityComment
import com.dortabex.novel.api.entity.EntitySticker
import com.dortabex.novel.viewmodel.VMComment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.binding.CommentDetailClickListener
import app.binding.CommentDetailObserver
import app.binding.CommentDetailStickerObserver
import app.binding.DispatchObserver
import app.databinding.ActivityCommentDetailBinding
import app.ui.adapter.ChapterListClickListener
import app.ui.adapter.CommentAdapter
import app.ui.listener.ButtonClickListener
import app.util.AppUtil
import app.listener.MenuItemClickDispatcher
import util.ViewUtils
import app.listener.CommentActionListener
import app.sticker.StickerPicker
import account.coroutines.ReplyCommentJob

@AndroidEntryPoint
class ActivityCommentDetail: Hilt_ActivityCommentDetail(), CommentActionListener {

    /**
     * Passed as the index argument to two observers in initViews; the other observers there get 1.
     */
    companion object {
        const val initialIndex = 0
    }

    /**
     * Stays empty until handleExtras runs, and also stays empty when the extras lack the key.
     */
    var bookId = ""
    var chapterId = ""

    val viewModel by viewModels<VMComment>()
    val imagePreview = ViewUtils()
    var adapter = CommentAdapter(AppUtil, this, ViewUtils())
    val stickerPicker: StickerPicker = StickerPicker()

    lateinit var vb: ActivityCommentDetailBinding
    lateinit var originalComment: EntityComment

    override fun createContentView(): View {
        vb = ActivityCommentDetailBinding.inflate(layoutInflater)
        return vb.root
    }

    override fun handleExtras(extras: Bundle?) {
        // A null bundle and a missing key both give an empty string, through the elvis operator
        // and the getString default.
        bookId = extras?.getString("arg_0", "") ?: ""
        chapterId = extras?.getString("arg_1", "") ?: ""
        // Throws if the extras or the comment under "arg_2" are missing. bindComment later reads
        // originalComment, so this must run before initData.
        originalComment = extras?.getParcelable<EntityComment>("arg_2")!!
        // The ids are copied into the view model, which ReplyCommentJob receives in full when a
        // reply is sent.
        viewModel.bookId = bookId
        viewModel.chapterId = chapterId
        viewModel.commentId = originalComment.cmtId
    }

    override fun initViews() {
        viewModel.bookCommentPages.observe(this, CommentDetailObserver(this, initialIndex))
        viewModel.stickerLiveData.observe(this, CommentDetailStickerObserver(this, initialIndex))
        viewModel.stickerClearedLiveData.observe(this, DispatchObserver(this, 1))
        viewModel.commentSentLiveData.observe(this, CommentDetailObserver(this, 1))
        viewModel.errorLiveData.observe(this, CommentDetailStickerObserver(this, 1))
        // Reloads the reply list whenever the view model reports a deletion.
        viewModel.commentDeletedLiveData.observe(this) { adapter.refresh() }
    }

    override fun initData() {
        ViewUtils.setupToolbar(this, vb.toolbar, getString(R.string.comment_detail))
        // Registers this activity as the click handler for all three comment-bar views; onClick
        // tells them apart by comparing view identity.
        ViewUtils.setOnClickListeners(this, arrayOf<View>(vb.viewComment.pickSticker, vb.viewComment.sendComment, vb.viewComment.delSticker), this)
        bindComment(originalComment)

        vb.subCommentList.layoutManager = LinearLayoutManager(this)
        vb.subCommentList.adapter = adapter
        // A picked sticker hides the panel, is kept in selectedSticker for the reply job, and is
        // published through stickerLiveData so its observer updates the comment bar.
        stickerPicker.attach(this, vb.viewPickSticker, object : StickerPicker.OnStickerClickListener {
            override fun onStickerClick(sticker: EntitySticker) {
                vb.viewPickSticker.root.visibility = View.GONE
                viewModel.selectedSticker = sticker
                viewModel.stickerLiveData.value = sticker
            }
        })
    }

    fun bindComment(cmt: EntityComment) {
        // The avatar URL ends in "?t=" plus picTime, so a new picture time gives a new URL and
        // Glide does not reuse the cached avatar.
        Glide.with(vb.ogComment.userProfile)
            .load(cmt.user?.headPic + "?t=" + cmt.user?.picTime)
            .circleCrop().into(vb.ogComment.userProfile)
        vb.ogComment.userProfile.setOnClickListener(CommentDetailClickListener(this, cmt))
        vb.ogComment.username.text = cmt.user?.userName
        // A null or blank rating shows zero stars, and "4.5" becomes 4.5f. Text that is not a
        // number makes toFloat throw NumberFormatException.
        vb.ogComment.commentRateStar.rating = if(cmt.stars.isNullOrBlank())
            0f else cmt.stars!!.toFloat()
        vb.ogComment.comment.maxLines = 5
        vb.ogComment.comment.text = cmt.content
        // The image view is shown only when the comment has an attachment, and only then does it
        // get the thumbnail and a click listener.
        if(cmt.fileInfo == null) { vb.ogComment.commentImg.visibility = View.GONE }
        else { vb.ogComment.commentImg.visibility = View.VISIBLE
            Glide.with(vb.ogComment.commentImg).load(cmt.fileInfo!!.thumb_url).centerCrop()
                .into(vb.ogComment.commentImg)
            vb.ogComment.commentImg.setOnClickListener(ButtonClickListener(this, cmt, 3))
        }
        vb.ogComment.commentDate.text = cmt.addTime
        vb.ogComment.commentMore.setOnClickListener(ChapterListClickListener(this, cmt, 2))
        vb.ogComment.commentNum.text = cmt.subNum
        vb.ogComment.commentLike.setOnClickListener(CommentDetailClickListener(cmt, this))
        // Comparing with true treats a null isLiked as not liked, so the empty heart icon is
        // shown.
        if(cmt.isLiked == true)
            vb.ogComment.commentLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_liked, 0, 0, 0)
        else vb.ogComment.commentLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like, 0, 0, 0)
        vb.ogComment.commentLike.text = cmt.likeNum
    }

    /**
     * The base class handles the click first. The when block below then acts only on the three
     * comment-bar views and ignores every other view.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        when(view) {
            vb.viewComment.pickSticker -> {
                // Each tap toggles the sticker panel between visible and gone.
                if (vb.viewPickSticker.root.visibility == View.VISIBLE) {
                    vb.viewPickSticker.root.visibility = View.GONE
                } else {
                    vb.viewPickSticker.root.visibility = View.VISIBLE
                }
            }
            vb.viewComment.sendComment -> {
                val commentText = vb.viewComment.comment.text
                // Reject blank or over-long replies; send only when no request is running
                if (commentText.isNullOrBlank()) {
                    viewModel.errorLiveData.value = viewModel.getApplication<Application>().getString(R.string.error_comment_null)
                } else if (commentText.length > viewModel.getApplication<Application>().resources.getInteger(R.integer.comment_max_length)) {
                    viewModel.errorLiveData.value = viewModel.getApplication<Application>().getString(R.string.error_comment_over_length)
                } else if (!viewModel.sending) {
                    // The flag is set before the coroutine starts, so a second tap on send while
                    // the job is running falls through every branch and does nothing.
                    viewModel.sending = true
                    viewModel.viewModelScope.launch { ReplyCommentJob(viewModel, commentText).fetch() }
                }
            }
            vb.viewComment.delSticker -> {
                viewModel.clearSticker()
            }
        }
    }

    /**
     * A new popup is built for each tap, and its item clicks are handed to MenuItemClickDispatcher
     * along with the tapped comment.
     */
    override fun onMenu(anchorView: View, cmt: EntityComment) {
        val popup = PopupMenu(this, anchorView)
        popup.inflate(R.menu.menu_comment)
        popup.setOnMenuItemClickListener(MenuItemClickDispatcher(this, cmt, 9))
        popup.show()
    }

    /**
     * Left empty because initData registers every listener.
     */
    override fun setListeners() {}

    /**
     * Uses the comment's own bookId instead of the activity's bookId, so each like or unlike
     * targets the book the comment belongs to.
     */
    override fun onUnlike(entityComment: EntityComment) {
        viewModel.unlikeBookComment(entityComment.bookId, entityComment.cmtId)
    }

    override fun onLike(entityComment: EntityComment) {
        viewModel.likeBookComment(entityComment.bookId, entityComment.cmtId)
    }

    override fun onReply(entityComment: EntityComment) {
    }

    override fun onDelete(entityComment: EntityComment) {

    }

}
