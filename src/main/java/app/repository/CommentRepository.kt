/*
 * Combines the comment API handle with a book-tap handler. openReader builds the book-page intent
 * and starts it from the given context; a null context means nothing is started. Because api is a
 * getter, every call uses the current ApiClient instance.
 */
package app.repository

import android.content.Context
import android.content.Intent
import app.api.ApiClient
import app.api.NovelApiService
import app.ui.listener.BookClickListener
import com.dortabex.novel.view.activity.ActivityBookInfo

/**
 * Comment lists, posting, deleting and likes go through [api], the app's one NovelApiService; read
 * on each use, so a base URL set after this is created still applies. Also the app's
 * BookClickListener: a tapped book opens its page (arg_0 the book id, arg_1 the extra).
 */
class CommentRepository : BookClickListener {
    val api: NovelApiService get() = ApiClient.api

    override fun openReader(context: Context?, bookId: String?, extra: String?) {
        val intent = Intent(context, ActivityBookInfo::class.java)
        intent.putExtra("arg_0", bookId)
        intent.putExtra("arg_1", extra)
        context?.startActivity(intent)
    }
}
