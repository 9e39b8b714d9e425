package com.dortabex.novel.browse

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.dortabex.novel.AppTest
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import stubserver.NovelServer

/** Helpers of the browse screens' tests: wait for the stand-in server, tap list rows, sign up. */
abstract class BrowseTest : AppTest() {
    private val controllers = ArrayList<ActivityController<*>>()

    /** Starts a screen as Robolectric's host does; it is destroyed after the test. */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    /**
     * Robolectric gives each test a new Application, but lifecycle's default view-model factory
     * keeps the first one in a static; forgetting it gives the screens' view models this test's.
     */
    @Before
    fun forgetOldApplication() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun closeScreens() = controllers.forEach { it.close() }

    /** A private field of the stand-in server, to check what reached it. */
    @Suppress("UNCHECKED_CAST")
    fun <T> serverState(name: String): T =
        NovelServer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(server) as T
}
