/*
 * Pads each grid cell according to its column, so the outer columns get a wider outer edge than
 * the gaps between cells. RecyclerView calls getItemOffsets for each child during layout. The
 * method reads the span count from the layout manager, works out the column from the adapter
 * position, and writes left, top, right and bottom offsets into the supplied Rect. In every
 * column, the first-row, last-row and other-row branches all set dp_8 above and below. The class
 * keeps no state between calls.
 */
package decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortabex.novel.R

/**
 * Holds no fields; every offset is read from dimension resources through the child view on each
 * call.
 */
class GridSpacingItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Column offsets are as follows: the first column gets dp_16 left and dp_4 right, the last
     * column gets dp_4 left and dp_16 right, and middle columns get dp_4 on both sides, so
     * neighbouring cells sit dp_4 plus dp_4 apart. For example, with spanCount 3 and 7 items,
     * position 4 gives end 5 % 3 = 2, a middle column; it is past the first row, and 4 > 7 - 1 - 3
     * = 3 marks it as the last row, giving dp_4, dp_8, dp_4, dp_8. The last-row and middle-row
     * tests dereference parent.adapter with !!, so an adapter must be attached.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // The base implementation zeroes outRect, which the early return below relies on to leave
        // a cell without extra spacing.
        super.getItemOffsets(outRect, view, parent, state)
        // 每一行的个数
        val spanCount = if (parent.layoutManager is GridLayoutManager) {
            (parent.layoutManager!! as GridLayoutManager).spanCount
        } else {
            // Any layout manager other than GridLayoutManager, including a plain
            // LinearLayoutManager, is treated as a single column.
            1
        }
        // A one-column grid or a non-grid list gets no offsets from this decoration; with
        // spanCount 1 the column arithmetic below would give end 0 for every item.
        if (spanCount == 1) {
            return
        }

        // 当前item的位置
        val position = parent.getChildAdapterPosition(view)
        // 当前item在行中的列序号，1为第一列，0为最后一列
        val end = (position + 1) % spanCount

        // The column comes from the adapter position alone, which assumes one item per span. With
        // spanCount 3, positions 0, 1 and 2 give end 1, 2 and 0: first, middle and last column. With
        // spanCount 2, end is only 1 or 0, so no middle column occurs.
        if (end == 1) {

            // 第一列 左边距为16 右边距为4
            if (position < spanCount) {    // 将尺寸赋予outRect
                //第一行 上边距为8，底部边距为8
                outRect.set(
                    view.resources.getDimensionPixelSize(R.dimen.dp_16),
                    view.resources.getDimensionPixelSize(R.dimen.dp_8),
                    view.resources.getDimensionPixelSize(R.dimen.dp_4),
                    view.resources.getDimensionPixelSize(R.dimen.dp_8)
                )
            } else if (position > parent.adapter!!.itemCount - 1 - spanCount) {
                //最后一行
                outRect.set(
                    view.resources.getDimensionPixelSize(R.dimen.dp_16),
                    view.resources.getDimensionPixelSize(R.dimen.dp_8),
                    view.resources.getDimensionPixelSize(R.dimen.dp_4),
                    view.resources.getDimensionPixelSize(R.dimen.dp_8)
                )
            } else {
                //中间的行
                outRect.set(
                    view.resources.getDimensionPixelSize(R.dimen.dp_16),
                    view.resources.getDimensionPixelSize(R.dimen.dp_8),
                    view.resources.getDimensionPixelSize(R.dimen.dp_4),
                    view.resources.getDimensionPixelSize(R.dimen.dp_8)
                )
            }

        } else if (end == 0) {
            // 最后一列 左边距为4 右边距为16
            if (position < spanCount) {    // 将尺寸赋予outRect
                //第一行 上边距为8，底部边距为8
                outRect.set(
                    view.resources.getDimensionPixelSize(R.dimen.dp_4),
                    view.resources.getDimensionPixelSize(R.dimen.dp_8),
                    view.resources.getDimensionPixelSize(R.dimen.dp_16),
                    view.resources.getDimensionPixelSize(R.dimen.dp_8)
                )
            } else if (position > parent.adapter!!.itemCount - 1 - spanCount) {
                //最后一行
                outRect.set(
                    view.resources.getDimensionPixelSize(R.dimen.dp_4),
                    view.resources.getDimensionPixelSize(R.dimen.dp_8),
                    view.resources.getDimensionPixelSize(R.dimen.dp_16),
                    view.resources.getDimensionPixelSize(R.dimen.dp_8)
                )
            } else {
                //中间的行
                outRect.set(
                    view.resources.getDimensionPixelSize(R.dimen.dp_4),
                    view.resources.getDimensionPixelSize(R.dimen.dp_8),
                    view.resources.getDimensionPixelSize(R.dimen.dp_16),
                    view.resources.getDimensionPixelSize(R.dimen.dp_8)
                )
            }
        } else {
            // 中间列 左右边距为4
            if (position < spanCount) {    // 将尺寸赋予outRect
                //第一行 上边距为8，底部边距为8
                outRect.set(
                    view.resources.getDimensionPixelSize(R.dimen.dp_4),
                    view.resources.getDimensionPixelSize(R.dimen.dp_8),
                    view.resources.getDimensionPixelSize(R.dimen.dp_4),
                    view.resources.getDimensionPixelSize(R.dimen.dp_8)
                )
            } else if (position > parent.adapter!!.itemCount - 1 - spanCount) {
                //最后一行
                outRect.set(
                    view.resources.getDimensionPixelSize(R.dimen.dp_4),
                    view.resources.getDimensionPixelSize(R.dimen.dp_8),
                    view.resources.getDimensionPixelSize(R.dimen.dp_4),
                    view.resources.getDimensionPixelSize(R.dimen.dp_8)
                )
            } else {
                //中间的行
                outRect.set(
                    view.resources.getDimensionPixelSize(R.dimen.dp_4),
                    view.resources.getDimensionPixelSize(R.dimen.dp_8),
                    view.resources.getDimensionPixelSize(R.dimen.dp_4),
                    view.resources.getDimensionPixelSize(R.dimen.dp_8)
                )
            }
        }
    }
}
