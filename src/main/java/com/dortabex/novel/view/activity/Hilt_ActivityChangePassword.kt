package com.dortabex.novel.view.activity

import app.binding.AppComponent
import app.binding.PasswordContextListener
import com.dortabex.novel.base.ActivityBase

/**
 * Stands for Hilt's generated base of ActivityChangePassword: PasswordContextListener injects it
 * once, when its context becomes available.
 */
abstract class Hilt_ActivityChangePassword : ActivityBase() {
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(PasswordContextListener(this))
    }

    fun generatedComponent(): Any = AppComponent
}
