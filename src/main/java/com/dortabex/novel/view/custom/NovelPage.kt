/*
 * Paints one page of novel text: fills the measured area with backgroundPaint, stacks each content
 * string downward from textTop and textLeft, then draws the page number at the horizontal
 * midpoint, a quarter of bottomMargin above the bottom edge. The paints and entityNovelPage are
 * lateinit and must be assigned before the first draw.
 */
package com.dortabex.novel.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dortabex.novel.api.entity.EntityNovelPage
import kotlin.math.abs
import util.ViewUtils

class NovelPage(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var bottomMargin = 0f
    var lineSpacing = 0
    lateinit var entityNovelPage: EntityNovelPage

    var textTop = 0f
    var textLeft =  0f

    lateinit var backgroundPaint: Paint
    lateinit var textPaint: Paint
    lateinit var pageNumberPaint: Paint

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if(canvas != null){
            val width = getMeasuredWidth().toFloat()
            val height = measuredHeight.toFloat()
            canvas.drawRect(0f, 0f, width, height, backgroundPaint)

            // The first baseline sits one ascent below textTop, so the first line's glyph tops
            // land at textTop.
            var textHeight = textTop + abs(textPaint.fontMetricsInt.ascent)
            for (line in entityNovelPage.content) {
                canvas.drawText(line, textLeft, textHeight, textPaint)
                val lineHeight = textPaint.fontMetricsInt.bottom - textPaint.fontMetricsInt.top
                // Each step is the font's top-to-bottom height plus lineSpacing converted from dp.
                textHeight += (lineHeight + ViewUtils.dpToPx(context, this.lineSpacing)).toFloat()
            }
            canvas.drawText(entityNovelPage.page.toString(), this.measuredWidth.toFloat() / 2, this.measuredHeight.toFloat() - bottomMargin / 4, pageNumberPaint)
        }
    }
}
