/*
 * Routes clicks from several adapters and one activity to the handling for each screen: the
 * constructor's type picks a branch, and that branch casts target and reads data from the clicked
 * view's tags. The branches share no state with each other. Each one changes the list, selection
 * fields or sort order held by its own target and then notifies the adapter so the affected rows
 * rebind.
 */
package app.ui.adapter

import android.view.View
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityAlphabetic
import com.dortabex.novel.api.entity.EntityBookType
import com.dortabex.novel.api.entity.EntityGenre
import com.dortabex.novel.api.entity.EntityStatus
import com.dortabex.novel.view.activity.ActivityBookInfo

/**
 * One class serves several screens: type picks the branch and target is cast to match it, so a
 * mismatched pair throws ClassCastException.
 */
class ClickListener(val target: Any, val type: Int) :
    View.OnClickListener {
    /**
     * The view's tag must hold what the chosen branch expects: an image String for type 1, a
     * selectable entity for type 2, and Strings or null under two keyed tags for type 3. A tag of
     * another class fails its cast in branches 1 and 3, while type 2 ignores tags of other
     * classes.
     */
    override fun onClick(v: View) {
        when (type) {
            // listener is nullable, so a click with no listener set does nothing.
            0 -> {
                (target as ComicReaderAdapter).listener?.onNextChapter()
            }

            1 -> {
                (target as FeedbackImageAdapter).apply {
                    // The index is read before removal so notifyItemRemoved gets the row's old
                    // position; remove drops the first equal String, which is the same one indexOf
                    // found.
                    val tag = v.tag as String
                    val index = images.indexOf(tag)
                    images.remove(tag)
                    notifyItemRemoved(index)
                    // The add-image entry goes back at the head while fewer than three entries remain, and
                    // only when it is not already first, so it never doubles.
                    if (images.size < 3 && images.firstOrNull() ?: "" != FeedbackImageAdapter.addImageItem) {
                        images.add(0, FeedbackImageAdapter.addImageItem)
                        notifyItemInserted(0)
                    }
                }
            }

            // Each of the four entity kinds keeps a single selection that can be toggled off, in
            // the same steps: flip the clicked item, uncheck and refresh the previously selected
            // one, then store and report the new choice. Trace: with A selected, clicking B checks
            // B, unchecks A and selects B. Clicking A again flips it to unchecked, the uncheck
            // step leaves it unchecked, and since the selection equals the tag, the selection
            // becomes null and the listener receives null.
            2 -> {
                (target as GenreAdapter).apply {
                    when (val genre = v.tag) {
                        is EntityBookType -> {
                            val temp = genre.isChecked
                            genre.isChecked = !temp
                            notifyItemChanged(items.indexOf(v.tag))
                            selectedBookType?.apply {
                                isChecked = false
                                notifyItemChanged(items.indexOf(this))
                            }
                            (if (selectedBookType != v.tag) genre else null).apply {
                                selectedBookType = this
                                listener.onBookTypeSelected(selectedBookType)
                            }
                        }

                        is EntityGenre -> {
                            val temp = genre.checked
                            genre.checked = !temp
                            notifyItemChanged(items.indexOf(v.tag))
                            selectedGenre?.apply {
                                checked = false
                                notifyItemChanged(items.indexOf(this))
                            }
                            (if (selectedGenre != v.tag) genre else null).apply {
                                selectedGenre = this
                                listener.onGenreSelected(selectedGenre)
                            }
                        }

                        is EntityAlphabetic -> {
                            val temp = genre.isChecked
                            genre.isChecked = !temp
                            notifyItemChanged(items.indexOf(v.tag))
                            selectedAlphabetic?.apply {
                                isChecked = false
                                notifyItemChanged(items.indexOf(this))
                            }
                            (if (selectedAlphabetic != v.tag) genre else null).apply {
                                selectedAlphabetic = this
                                listener.onAlphabeticSelected(selectedAlphabetic)
                            }
                        }

                        is EntityStatus -> {
                            val temp = genre.isChecked
                            genre.isChecked = !temp
                            notifyItemChanged(items.indexOf(v.tag))
                            selectedStatus?.apply {
                                isChecked = false
                                notifyItemChanged(items.indexOf(this))
                            }
                            (if (selectedStatus != v.tag) genre else null).apply {
                                selectedStatus = this
                                listener.onStatusSelected(selectedStatus)
                            }
                        }
                    }
                }
            }

            // Opens the reader for the tapped message row, using the context of the clicked view.
            3 -> {
                (target as MessagePagingAdapter).apply {
                    // Both tags hold the Strings set when the row was bound, or null.
                    bookClickListener.openReader(
                        v.context,
                        v.getTag(R.string.tag1) as String?,
                        v.getTag(R.string.tag2) as String?
                    )
                }
            }

            else -> {
                (target as ActivityBookInfo).apply {
                    // Every type not matched above, not only 4, lands here and is cast to
                    // ActivityBookInfo. The field is set before the adapter re-sorts, so the
                    // activity and the adapter both hold descending order.
                    chapterSortOrder = "desc"
                    // 升序按钮恢复默认文字颜色
                    chapterListView.asc.setTextColor(resources.getColor(R.color.common_font1_color, null))
                    // 降序按钮文字标红，表示已被选中
                    chapterListView.desc.setTextColor(resources.getColor(R.color.common_red1_color, null))
                    // 按降序重新排序章节
                    chapterAdapter.setSortOrder("desc")
                }
            }
        }
    }
}
