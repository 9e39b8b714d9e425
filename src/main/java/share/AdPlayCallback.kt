/*
 * One method builds the share intent and opens the system chooser on it.
 */
package share

import android.content.Context
import android.content.Intent

/**
 * Shares a book, a chapter or the app through the system share sheet.
 */
class AdPlayCallback {

    /**
     * [title] is the subject and the sheet's title; the text is [text] followed by [url].
     */
    fun share(context: Context?, title: String, text: String, url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, title)
        // For example, a text of "Chapter 3" and a url "U" give the body "Chapter 3", a line
        // break, then "U".
        intent.putExtra(Intent.EXTRA_TEXT, "$text\n$url")
        // A null context opens nothing.
        context?.startActivity(Intent.createChooser(intent, title))
    }
}
