/*
 * The initializer registers the listener while the object is built, so it is in place before any
 * context arrives. The injected flag starts false, and generatedComponent returns AppComponent.
 */
package com.dortabex.novel.view.activity

import app.binding.AppComponent
import app.binding.UserContextListener
import com.dortabex.novel.base.ActivityBase

/**
 * Stands for Hilt's generated base of ActivityUser: UserContextListener injects it
 * once, when its context becomes available.
 */
abstract class Hilt_ActivityUser : ActivityBase() {
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(UserContextListener(this))
    }

    fun generatedComponent(): Any = AppComponent
}
