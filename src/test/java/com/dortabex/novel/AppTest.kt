package com.dortabex.novel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.api.ApiClient
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.NovelServer

/** Base of the tests: Robolectric, MMKV, and the app pointed at the stand-in server (started once). */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUpApp() {
        ApiClient.baseUrl = server.baseUrl()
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

    companion object {
        val server: NovelServer by lazy { NovelServer.start(0) }
    }
}
