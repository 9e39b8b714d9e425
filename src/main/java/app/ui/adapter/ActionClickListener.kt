/*
 * Routes a click on a list row or button to the handler chosen by an action code, reading the
 * clicked view's tag as that row's data. Each branch casts target to the type the code expects and
 * the tag to that type's item, then hands the item to a listener held by the target. The last
 * branch instead checks the typed username and, if it passes, starts the rename in the view
 * model's scope.
 */
package app.ui.adapter

import android.app.Application
import android.view.View
import androidx.lifecycle.viewModelScope
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityChapterList
import com.dortabex.novel.api.entity.EntitySticker
import com.dortabex.novel.api.entity.EntityStickerGroup
import account.coroutines.editUsername
import com.dortabex.novel.api.entity.EntityUserComment
import com.dortabex.novel.view.activity.ActivityEditUserinfo
import kotlinx.coroutines.launch
import util.postString

/**
 * The action decides what target must be: 0 ChapterListAdapter, 1 MessagePagingAdapter, 2
 * StickerAdapter, 3 UserCommentAdapter, 5 StickerTabAdapter, 6 UserCommentAdapter's picture, any
 * other value ActivityEditUserinfo. A mismatch throws
 * ClassCastException on click.
 */
class ActionClickListener(val target: Any, val action: Int) : View.OnClickListener {
    /**
     * Action 4, or any code not listed, takes the else branch, so target must then be
     * ActivityEditUserinfo.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                (target as ChapterListAdapter).run {
                    // Progress is saved before the reader opens; indexOf matches by equals and
                    // gives -1 when the tagged chapter is not in chapters.
                    readProgressStore.saveChapterIndex((view.tag as EntityChapterList).bookId, chapters.indexOf(view.tag as EntityChapterList))
                    chapterClickListener.openReader(view.context, (view.tag as EntityChapterList).bookId, (view.tag as EntityChapterList).id)
                }
            }
            1 -> {
                (target as MessagePagingAdapter).run {
                    // The clicked view's tag is the user id, or null when the message has none.
                    this@run.profileClickListener.openUserActivity(view.context, view.tag as String?)
                }
            }
            2 -> {
                (target as StickerAdapter).run {
                    // With no listener set, the click does nothing.
                    listener?.onStickerClick(view.tag as EntitySticker)
                }
            }
            3 -> {
                (target as UserCommentAdapter).run {
                    // A comment without a book passes null for both the book id and its name.
                    bookClickListener.openReader(view.context, (view.tag as EntityUserComment).book?.bookId, (view.tag as EntityUserComment).book?.name)
                }
            }
            5 -> {
                (target as StickerTabAdapter).run {
                    // A group's cover turns the picker to that group's page.
                    listener?.onGroupClick(groups.indexOf(view.tag as EntityStickerGroup))
                }
            }
            6 -> {
                (target as UserCommentAdapter).run {
                    // The comment's picture opens full screen; a comment without one does nothing.
                    (view.tag as EntityUserComment).cmt?.fileInfo?.url?.let { imagePreviewLauncher.launch(view.context, listOf(it)) }
                }
            }
            else -> {
                (target as ActivityEditUserinfo).run {
                    with(getAccountViewModel()) {
                        val text = editUsernameBinding?.editUsername?.text
                        // isBlank also rejects a name made only of spaces.
                        if (text == null || text.isBlank()) {
                            postString(R.string.error_username_null, errorLiveData)
                        } else if (text.length > getApplication<Application>().resources.getInteger(R.integer.username_max_length)) {
                            postString(R.string.error_username_over_length, errorLiveData)
                        } else {
                            // The rename runs in viewModelScope, so it outlives the click but is
                            // cancelled when the view model is cleared.
                            viewModelScope.launch { editUsername(text) }
                        }
                    }
                }
            }
        }
    }
}
