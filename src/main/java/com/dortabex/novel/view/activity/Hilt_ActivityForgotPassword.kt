/*
 * The listener is added in the initializer, so it is registered before the activity gets a
 * context. The injected flag starts out false, and generatedComponent always returns the single
 * AppComponent object.
 */
package com.dortabex.novel.view.activity

import app.binding.AppComponent
import app.binding.ForgotPasswordContextListener
import com.dortabex.novel.base.ActivityBase

/**
 * Stands for Hilt's generated base of ActivityForgotPassword: ForgotPasswordContextListener injects it
 * once, when its context becomes available.
 */
abstract class Hilt_ActivityForgotPassword : ActivityBase() {
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ForgotPasswordContextListener(this))
    }

    fun generatedComponent(): Any = AppComponent
}
