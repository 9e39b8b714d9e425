/*
 * Splits a chapter's text into screen-sized pages of pre-broken lines for a reader view. The
 * constructor reads the saved font size, line spacing, colour theme and VIP flag from the default
 * MMKV store, sets up the two paints and works out the text area from the view size minus margins.
 * handleNovelContent then cuts the content into paragraphs, breaks each one into lines that fit
 * textWidth using textPaint, and groups the lines into pages by textHeight. Only the constructor
 * applies the text size to textPaint, so changing fontSize afterwards does not change later
 * layouts.
 */
package app.glide

import android.content.Context
import android.graphics.Paint
import androidx.annotation.ColorRes
import util.ViewUtils
import com.tencent.mmkv.MMKV
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityNovelPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NovelPager(val context: Context, width: Int, height: Int) {
    val pages: ArrayList<EntityNovelPage> = ArrayList()
    val maxFontSize = 25
    val minFontSize = 15
    var fontSize = 20
    val maxLineSpace = 24
    val minLineSpace = 8
    var lineSpace = 16
    val textPaint = Paint()
    val backgroundPaint = Paint()
    var topMargin = 0f
    var bottomMargin = 0f
    var horizontalMargin = 0f
    var textWidth = 0f
    var textHeight = 0f
    @ColorRes
    var fontColorRes = 0
    @ColorRes
    var backgroundColorRes = 0

    init {
        topMargin = ViewUtils.dpToPx(context, 64).toFloat()
        bottomMargin = ViewUtils.dpToPx(context, 48).toFloat()
        horizontalMargin = ViewUtils.dpToPx(context, 16).toFloat()
        // Both side margins come off the width; for example, a 1080 px view with a 48 px
        // horizontalMargin leaves 984 px per line.
        textWidth = width - 2 * horizontalMargin
        textHeight = height - topMargin - bottomMargin
        // 如果不是vip用户，减小可用文本高度
        if (MMKV.defaultMMKV().decodeInt("key_user_vip") != 1) {
            textHeight -= ViewUtils.dpToPx(context, 104)
        }
        fontSize = MMKV.defaultMMKV().decodeInt("novel_read_page_font_size", 20)
        lineSpace = MMKV.defaultMMKV().decodeInt("novel_read_page_line_space", 16)
        textPaint.textSize = ViewUtils.spToPx(context, fontSize).toFloat()
        // Stored theme values 0 to 3 each choose a font and background colour pair, and 0 is the
        // default when nothing is saved.
        val color = MMKV.defaultMMKV().decodeInt("novel_read_page_color", 0)
        if (color == 0) {
            fontColorRes = R.color.novelReadWhiteFont
            backgroundColorRes = R.color.novelReadWhiteBackground
        } else if (color == 1) {
            fontColorRes = R.color.novelReadLightFont
            backgroundColorRes = R.color.novelReadLightBackground
        } else if (color == 2) {
            fontColorRes = R.color.novelReadDarkFont
            backgroundColorRes = R.color.novelReadDarkBackground
        } else if (color == 3) {
            fontColorRes = R.color.novelReadNightFont
            backgroundColorRes = R.color.novelReadNightBackground
        }
        textPaint.color = context.resources.getColor(fontColorRes, null)
        backgroundPaint.color = context.resources.getColor(backgroundColorRes, null)
    }

    /**
     * Runs on Dispatchers.Default and returns the same list object the pages field holds, so each
     * call clears and refills the list that earlier callers received.
     */
    suspend fun handleNovelContent(content: String): List<EntityNovelPage> {
        return try {
            withContext(Dispatchers.Default) {
                pages.clear()
                // Both the opening and the closing tag act as separators, so "<p>A</p><p>B</p>"
                // yields "A" and "B" plus empty pieces that the filter then drops.
                var paragraphs = content.split(
                    "<p>",
                    "</p>"
                )
                // 过滤掉空行
                paragraphs = paragraphs.filter { !it.isBlank() }
                // 处理换行
                val lines = ArrayList<String>()
                var rest: String
                var cutIndex: Int
                for (i in paragraphs.indices) {
                    rest = paragraphs[i]
                    while (true) {
                        // breakText counts how many characters from the start fit within textWidth
                        // at the paint's current text size.
                        cutIndex = textPaint.breakText(rest.toCharArray(), 0, rest.length, textWidth, null)
                        if (cutIndex < rest.length) {
                            // Steps back to the nearest whitespace so words are not split. The
                            // space moves to the start of the next line. With no whitespace after
                            // the leading indent, the cut stays at the breakText point.
                            for (j in cutIndex downTo rest.length - rest.trimStart().length + 1) {
                                if (rest[j].toString().isBlank()) {
                                    cutIndex = j
                                    break
                                }
                            }
                            // For rest "abc def" with a cut at 5, the backward search stops at the
                            // space at index 3, so this adds "abc" and keeps " def" for the next
                            // pass.
                            lines.add(rest.substring(0, cutIndex))
                            rest = rest.substring(cutIndex, rest.length)
                        } else {
                            lines.add(rest)
                            break
                        }
                    }
                }
                // 处理文章分页
                val lineHeight = textPaint.fontMetricsInt.bottom - textPaint.fontMetricsInt.top
                // The line step is the spacing in dp plus the font height. For example, a
                // textHeight of 1000 px with a 60 px step gives 16 whole lines per page.
                val lineStep = (ViewUtils.dpToPx(context, lineSpace) + lineHeight).toDouble()
                // The division truncates to whole lines. When lineStep exceeds textHeight this is
                // 0, chunked throws, and the catch returns pages, which is still empty after the
                // clear.
                val linesPerPage = (textHeight / lineStep).toInt()
                // The last page holds whatever lines remain and may be shorter than the others.
                val pageLines = lines.chunked(linesPerPage)
                pageLines.forEachIndexed { index, it ->
                    pages.add(
                        EntityNovelPage(it, index)
                    )
                }
                pages
            }
        } catch (e: Exception) {
            pages
        }
    }
}
