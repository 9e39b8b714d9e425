package app.privacy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Row inflation for the adapters, and the string join of their image URLs.
 */
object ViewInflater {

    /**
     * Inflates [layoutId] with [parent]'s context; a null result throws with [message], the text
     * of the inflating call.
     */
    @JvmStatic
    fun inflate(parent: ViewGroup, @LayoutRes layoutId: Int, root: ViewGroup?, attachToRoot: Boolean, message: String): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot) ?: throw NullPointerException(message)

    @JvmStatic
    fun concat(first: String?, second: Any?): String = first + second
}
