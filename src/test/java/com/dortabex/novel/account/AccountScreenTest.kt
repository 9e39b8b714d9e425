package com.dortabex.novel.account

import account.coroutines.signUp
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.dortabex.novel.AppTest
import com.dortabex.novel.viewmodel.VMAccount
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Helpers of the comment and account screens' tests. */
abstract class AccountScreenTest : AppTest() {
    val kv: MMKV get() = MMKV.defaultMMKV()

    fun ed(s: String) = SpannableStringBuilder(s)

    /** Starts [type] with [extras] ("arg_0", "arg_1", ...) the way the app's screens start it. */
    fun <T : Activity> start(type: Class<T>, vararg extras: Pair<String, Any>): T {
        val bundle = Bundle()
        extras.forEach { (k, v) -> if (v is Int) bundle.putInt(k, v) else if (v is String) bundle.putString(k, v) else bundle.putParcelable(k, v as android.os.Parcelable) }
        return Robolectric.buildActivity(type, Intent(app, type).putExtras(bundle)).setup().get()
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

    /** Signs a new user up (password secret1), stored in MMKV as the app does; returns the name. */
    fun signUp(): String {
        val name = "a" + System.nanoTime() % 100000000
        val vm = VMAccount(app)
        vm.viewModelScope.launch { vm.signUp(ed(name), ed("$name@mail.example"), ed("secret1")) }
        assertTrue(vm.signUpResult.await() == true)
        return name
    }

    /** A private field of the stand-in server, or of one of its records. */
    @Suppress("UNCHECKED_CAST")
    fun <T> field(owner: Any, name: String): T =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    /** The stand-in server's comment whose text is [content]. */
    fun serverComment(content: String): Any? =
        field<Map<String, Any>>(server, "comments").values.firstOrNull { field<String>(it, "content") == content }

    /** The stand-in server's user record of [name]. */
    fun serverUser(name: String): Any? =
        field<Map<String, Any>>(server, "users").values.firstOrNull { field<String>(it, "name") == name }
}
