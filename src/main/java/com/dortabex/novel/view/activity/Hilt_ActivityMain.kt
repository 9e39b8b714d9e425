/*
 * The initializer registers the listener while the object is built, so it is in place before any
 * context arrives. The injected flag starts false, and generatedComponent returns AppComponent.
 */
package com.dortabex.novel.view.activity

import app.binding.AppComponent
import app.binding.MainContextListener
import com.dortabex.novel.base.ActivityBase

/**
 * Stands for Hilt's generated base of ActivityMain: MainContextListener injects it
 * once, when its context becomes available.
 */
abstract class Hilt_ActivityMain : ActivityBase() {
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(MainContextListener(this))
    }

    fun generatedComponent(): Any = AppComponent
}
