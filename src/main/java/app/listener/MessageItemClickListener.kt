package app.listener

import android.content.Context

/**
 * Opens a user's page from a comment or message item; AppUtil is the implementation.
 */
interface MessageItemClickListener {
    fun openUserActivity(context: Context?, uid: String?)
}
