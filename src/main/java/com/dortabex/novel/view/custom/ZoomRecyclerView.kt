/*
 * Zoom and pan live only in three numbers, scale and the two offsets, and only drawing uses them.
 * Touches reach dispatchTouchEvent before the list sees them. There the scale detector and
 * single-finger moves change the numbers, and clampOffsets keeps the content covering the view.
 * dispatchDraw then shifts and scales the canvas before the children draw. Gestures with more than
 * one finger never reach the list, so a pinch cannot also scroll it.
 */
package com.dortabex.novel.view.custom

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.RecyclerView

/**
 * The comic page list: a RecyclerView whose content can be pinch-zoomed (1x to 3x) and, while
 * zoomed, panned with one finger. Zoom is off until setEnableScale(true).
 */
class ZoomRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var enableScale = false
    private var scale = 1f
    private var offsetX = 0f
    private var offsetY = 0f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The result stays within 1 to 3, so a pinch past either end stops at the limit.
            val newScale = (scale * detector.scaleFactor).coerceIn(1f, 3f)
            // Keep the point under the fingers in place while the scale changes.
            offsetX = detector.focusX - (detector.focusX - offsetX) * newScale / scale
            offsetY = detector.focusY - (detector.focusY - offsetY) * newScale / scale
            // For example, with scale 1, offset 0, the focus at x 500 and a factor of 2, offsetX
            // becomes 500 - 500 * 2 = -500. Content point 500 is then drawn at -500 + 500 * 2 =
            // 500, still under the fingers.
            scale = newScale
            clampOffsets()
            invalidate()
            return true
        }
    })

    fun setEnableScale(enable: Boolean) {
        enableScale = enable
        // Turning zoom off drops any zoom and pan at once, so the list draws unscaled again.
        if (!enable) {
            scale = 1f
            offsetX = 0f
            offsetY = 0f
            invalidate()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (enableScale) {
            scaleDetector.onTouchEvent(ev)
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = ev.x
                    lastY = ev.y
                }
                // Panning needs a zoom above 1 and exactly one finger, and no pinch may be under
                // way; otherwise the move only scrolls the list.
                MotionEvent.ACTION_MOVE -> if (scale > 1f && ev.pointerCount == 1 && !scaleDetector.isInProgress) {
                    offsetX += ev.x - lastX
                    offsetY += ev.y - lastY
                    clampOffsets()
                    invalidate()
                }
            }
            // This is updated on every event, not only on down, so the next move's delta starts
            // from the latest finger position.
            lastX = ev.x
            lastY = ev.y
            if (ev.pointerCount > 1) {
                // A second finger turns the gesture into a zoom: the list stops scrolling.
                if (ev.actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                    // The list gets a copy of the event marked as cancel. This ends any scroll or
                    // press it had begun, and the copy is recycled right after.
                    val cancel = MotionEvent.obtain(ev)
                    cancel.action = MotionEvent.ACTION_CANCEL
                    super.dispatchTouchEvent(cancel)
                    cancel.recycle()
                }
                // Consuming every multi-finger event keeps the whole pinch away from the list.
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun clampOffsets() {
        // The bounds keep the view's edges inside the content. At width 1000 and scale 2, offsetX
        // stays between -1000 and 0; at scale 1 both bounds are 0.
        offsetX = offsetX.coerceIn(width * (1 - scale), 0f)
        offsetY = offsetY.coerceIn(height * (1 - scale), 0f)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // The shift comes before the scale, so the offsets are in screen pixels and are not
        // multiplied by the zoom.
        canvas.translate(offsetX, offsetY)
        canvas.scale(scale, scale)
        super.dispatchDraw(canvas)
        canvas.restore()
    }
}
