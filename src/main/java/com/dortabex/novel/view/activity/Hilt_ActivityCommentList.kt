/*
 * The listener is added in the initializer, so it is registered before the activity gets a
 * context. The injected flag starts false, and generatedComponent always returns the single
 * AppComponent object.
 */
package com.dortabex.novel.view.activity

import app.binding.AppComponent
import app.binding.CommentListContextListener
import com.dortabex.novel.base.ActivityBase

/**
 * Stands for Hilt's generated base of ActivityCommentList: CommentListContextListener injects it
 * once, when its context becomes available.
 */
abstract class Hilt_ActivityCommentList : ActivityBase() {
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(CommentListContextListener(this))
    }

    fun generatedComponent(): Any = AppComponent
}
