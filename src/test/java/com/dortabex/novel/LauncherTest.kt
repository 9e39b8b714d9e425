/*
 * Checks that loading the public config through VMLauncher reports success and leaves the expected
 * flags and strings in the default MMKV store.
 */
package com.dortabex.novel

import account.coroutines.publicConfig
import com.dortabex.novel.viewmodel.VMLauncher
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LauncherTest : AppTest() {
    @Test
    fun publicConfigIsStoredThenPosted() {
        val vm = VMLauncher(app)
        vm.publicConfig()
        // configResult is awaited before MMKV is read, so every read below happens after the
        // config call has reported true.
        assertEquals(true, vm.configResult.await())
        val kv = MMKV.defaultMMKV()
        assertTrue(kv.decodeBool("key_show_comic"))
        assertEquals("Reader", kv.decodeString("key_app_share_title"))
        assertEquals("cn", kv.decodeString("huawei_support_country"))
        assertTrue(kv.decodeString("update_info")!!.contains("versionCode"))
        assertEquals("us", kv.decodeString("user_country"))
    }
}
