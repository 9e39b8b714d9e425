/*
 * Slides a floating action button out of view while content scrolls down and brings it back on
 * other scroll movement. Only vertical nested scrolls are accepted. isHidden records the direction
 * already animated, so only changes of direction start a new animation.
 */
package com.dortabex.novel.util.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FabBehavior(context: Context, attrs: AttributeSet) : FloatingActionButton.Behavior(context, attrs) {
    private var isHidden = false

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Exact comparison with the axis bitmask, so a scroll reporting both axes is not accepted.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )

        // Positive dyConsumed means content moved for a downward swipe. Any event with zero or
        // negative dyConsumed shows a hidden button again.
        if (dyConsumed > 0) {
            // isHidden keeps each 500 ms animation from restarting on every scroll event in the
            // same direction.
            if (!isHidden) {
                val params = child.layoutParams
                val margin = if (params is ViewGroup.MarginLayoutParams) {
                    params.bottomMargin
                } else {
                    0
                }
                val fabHeight = child.measuredHeight
                // Moves by the button's full height plus bottom margin. For example, height 168 px
                // with a 48 px margin slides 216 px down.
                val moveDistance = fabHeight + margin
                child.animate()
                    .translationY(moveDistance.toFloat())
                    .setDuration(500)
                    .start()
                isHidden = true
            }
        } else if (isHidden) {
            child.animate().translationY(0f).setDuration(500).start()
            isHidden = false
        }
    }
}
