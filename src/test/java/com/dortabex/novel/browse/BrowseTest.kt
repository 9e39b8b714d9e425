package com.dortabex.novel.browse

import account.coroutines.signUp
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.dortabex.novel.AppTest
import com.dortabex.novel.viewmodel.VMAccount
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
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

    /** Runs the main looper until [done] holds, for at most 10 s. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    /** Lays the list out and returns the view of row [position]. */
    fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Signs a new user up, which stores the user in MMKV as the app does. */
    fun signUp(): String {
        val name = "b" + System.nanoTime()
        val vm = VMAccount(app)
        vm.viewModelScope.launch { vm.signUp(ed(name), ed("$name@mail.example"), ed("secret1")) }
        assertTrue(vm.signUpResult.await() == true)
        return name
    }

    private fun ed(s: String) = SpannableStringBuilder(s)

    /** A private field of the stand-in server, to check what reached it. */
    @Suppress("UNCHECKED_CAST")
    fun <T> serverState(name: String): T =
        NovelServer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(server) as T
}
