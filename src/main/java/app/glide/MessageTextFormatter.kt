/*
 * format wraps the given text, or an empty string when it is null, in a SpannableString with no
 * spans attached.
 */
package app.glide

import android.content.Context
import android.text.SpannableString

/**
 * Formats a comment's or notice's text for a TextView. The server sends plain text with no user
 * markup, so no UserClickableSpan is made; a null text shows as empty.
 */
class MessageTextFormatter {
    fun format(context: Context, text: String?): CharSequence = SpannableString(text ?: "")
}
