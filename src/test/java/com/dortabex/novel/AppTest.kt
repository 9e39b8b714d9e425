package com.dortabex.novel

import account.coroutines.signUp
import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import com.dortabex.novel.viewmodel.VMAccount
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.NovelServer
import java.nio.ByteBuffer

/** Base of the tests: Robolectric, MMKV, and the app pointed at the stand-in server (started once). */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUpApp() {
        ApiClient.baseUrl = server.baseUrl()
        // Robolectric's native graphics sets its JNI constants up on first use through one global
        // JNIEnv, which parallel first calls from background threads overwrite (the JVM aborts with
        // "JniConstants: Class not found"); this first use, on the main thread, sets them up alone.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
    }

    /** Runs the main looper until this LiveData has a value, for at most 10 s. */
    fun <T> LiveData<T>.await(): T? {
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value
    }

    /** Runs the main looper until [done] holds, for at most 10 s. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()?.toString()
    }

    /** Lays the list out and returns the view of row [position]. */
    fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Signs a new user up (password secret1) through the app's sign-up job, stored in MMKV as the app does; returns the name. */
    fun signUp(): String {
        val name = "u" + System.nanoTime() % 100000000
        val vm = VMAccount(app)
        vm.viewModelScope.launch { vm.signUp(SpannableStringBuilder(name), SpannableStringBuilder("$name@mail.example"), SpannableStringBuilder("secret1")) }
        assertTrue(vm.signUpResult.await() == true)
        return name
    }

    companion object {
        val server: NovelServer by lazy { NovelServer.start(0) }
    }
}
