package com.dortabex.novel.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import com.dortabex.novel.AppTest
import com.tencent.mmkv.MMKV
import org.robolectric.Robolectric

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
