/*
 * The initializer registers the listener while the object is built, so it is there before any
 * context arrives. The injected flag starts false, and generatedComponent always returns the
 * AppComponent object.
 */
package com.dortabex.novel.view.activity

import app.binding.AppComponent
import app.binding.SearchContextListener
import com.dortabex.novel.base.ActivityBase

/**
 * Stands for Hilt's generated base of ActivitySearch: SearchContextListener injects it
 * once, when its context becomes available.
 */
abstract class Hilt_ActivitySearch : ActivityBase() {
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(SearchContextListener(this))
    }

    fun generatedComponent(): Any = AppComponent
}
