package com.dortabex.novel.reader

import android.app.Activity
import android.content.Intent
import com.dortabex.novel.AppTest
import com.tencent.mmkv.MMKV
import org.robolectric.Robolectric

/** Helpers of the book page's and the readers' tests. */
abstract class ReaderScreenTest : AppTest() {
    val kv: MMKV get() = MMKV.defaultMMKV()

    /** Starts [type] with "arg_0" and "arg_1" the way the book page and the lists start it. */
    fun <T : Activity> start(type: Class<T>, arg0: String, arg1: String): T =
        Robolectric.buildActivity(type, Intent(app, type).putExtra("arg_0", arg0).putExtra("arg_1", arg1)).setup().get()
}
