/*
 * Spaces the items of a linear list along its scrolling axis: the first item gets dp_16 on its
 * leading edge, the last item gets dp_16 on its trailing edge, and each gap between neighbours is
 * dp_4 plus dp_4. getItemOffsets checks the layout manager's orientation and fills only the two
 * edges on that axis, leaving the cross-axis edges at 0.
 */
package decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortabex.novel.R

class LinearSpacingItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * The position 0 test comes first, so a list with a single item gets dp_16 before it and dp_4
     * after it. When no adapter is attached, items past position 0 fall through to the dp_4 case.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        // The base call leaves outRect at zero, so a layout manager that is not a
        // LinearLayoutManager keeps zero offsets.
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)

        // GridLayoutManager extends LinearLayoutManager, so a grid would also pass these
        // orientation tests.
        if (parent.layoutManager is LinearLayoutManager && (parent.layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.HORIZONTAL) {

            if (position == 0) {    // 将尺寸赋予outRect
                //第一个 左边距为16 右边4
                outRect.set(
                    view.resources.getDimensionPixelSize(R.dimen.dp_16),
                    0,
                    view.resources.getDimensionPixelSize(R.dimen.dp_4),
                    0
                )
            } else if (parent.adapter != null && position + 1 == parent.adapter!!.itemCount) {
                //最后一个
                outRect.set(
                    view.resources.getDimensionPixelSize(R.dimen.dp_4),
                    0,
                    view.resources.getDimensionPixelSize(R.dimen.dp_16),
                    0
                )
            } else {
                //中间的列
                outRect.set(
                    view.resources.getDimensionPixelSize(R.dimen.dp_4),
                    0,
                    view.resources.getDimensionPixelSize(R.dimen.dp_4),
                    0
                )
            }
        }

        if (parent.layoutManager is LinearLayoutManager && (parent.layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.VERTICAL) {
            if (position == 0) {    // 将尺寸赋予outRect
                //第一个 上边距为16，底部边距为4
                outRect.set(
                    0,
                    view.resources.getDimensionPixelSize(R.dimen.dp_16),
                    0,
                    view.resources.getDimensionPixelSize(R.dimen.dp_4)
                )
            } else if (parent.adapter != null && position + 1 == parent.adapter!!.itemCount ) {
                //最后一个
                outRect.set(
                    0,
                    view.resources.getDimensionPixelSize(R.dimen.dp_4),
                    0,
                    view.resources.getDimensionPixelSize(R.dimen.dp_16)
                )
            } else {
                //中间的
                outRect.set(
                    0,
                    view.resources.getDimensionPixelSize(R.dimen.dp_4),
                    0,
                    view.resources.getDimensionPixelSize(R.dimen.dp_4)
                )
            }
        }
    }
}
