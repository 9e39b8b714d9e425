package com.dortabex.novel.reader

import account.coroutines.signUp
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.SpannableStringBuilder
import androidx.lifecycle.viewModelScope
import com.dortabex.novel.AppTest
import com.dortabex.novel.viewmodel.VMAccount
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Helpers of the book page's and the readers' tests. */
abstract class ReaderScreenTest : AppTest() {
    val kv: MMKV get() = MMKV.defaultMMKV()

    /** Starts [type] with "arg_0" and "arg_1" the way the book page and the lists start it. */
    fun <T : Activity> start(type: Class<T>, arg0: String, arg1: String): T =
        Robolectric.buildActivity(type, Intent(app, type).putExtra("arg_0", arg0).putExtra("arg_1", arg1)).setup().get()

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

    /** Signs a new user up, stored in MMKV as the app does. */
    fun signUp() {
        val name = "r" + System.nanoTime() % 100000000
        val vm = VMAccount(app)
        vm.viewModelScope.launch { vm.signUp(SpannableStringBuilder(name), SpannableStringBuilder("$name@mail.example"), SpannableStringBuilder("secret1")) }
        assertTrue(vm.signUpResult.await() == true)
    }
}
