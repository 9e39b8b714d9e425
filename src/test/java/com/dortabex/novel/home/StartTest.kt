/*
 * Checks the application's start-up under Robolectric: which screen ActivityLauncher starts next,
 * when the open-ad page is chosen, and which launch-time and language values the application
 * writes to MMKV. launch() builds the launcher from the package's launch intent and waits for the
 * first started activity. The tests compare that activity by class name.
 */
package com.dortabex.novel.home

import android.content.Intent
import android.os.Build
import android.os.Looper
import app.api.ApiClient
import com.dortabex.novel.AppTest
import com.dortabex.novel.ad.ActivityOpenAD
import com.dortabex.novel.base.BaseApplication
import com.dortabex.novel.view.activity.ActivityLauncher
import com.dortabex.novel.view.activity.ActivityMain
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.ServerSocket

/** Issue 2: the application's start and the launcher's way on. */
class StartTest : AppTest() {
    /**
     * Up to 200 rounds of idling the main looper and sleeping 20 ms give the launcher about four
     * seconds of real time to start something. A null result means nothing was started in that
     * window.
     */
    private fun launch(): Intent? {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(ActivityLauncher::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(ActivityLauncher::class.java, intent).setup()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun launcherGoesOnToMainOnce() {
        val next = launch()
        assertEquals(ActivityMain::class.java.name, next!!.component!!.className)
        // the config's error and success streams must not start the main screen twice
        shadowOf(Looper.getMainLooper()).idle()
        // The extra wait gives a late second stream time to deliver, so any second start would be
        // sitting in the queue for the assertNull below.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun withNoServerANonVipUserWhereAdsServeGetsTheOpenAdThenMain() {
        // Binding a ServerSocket to port 0 takes a free loopback port, and closing it at once
        // leaves no listener there, so every request from ApiClient fails to connect.
        ApiClient.baseUrl = "http://127.0.0.1:${ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }}/"
        // The user's country, the supported country and the device's own brand are set to match,
        // which is the case where ads are served.
        MMKV.defaultMMKV().encode("user_country", "cn")
        MMKV.defaultMMKV().encode("huawei_support_country", "cn")
        MMKV.defaultMMKV().encode("huawei_support_device_brand", Build.BRAND)
        val next = launch()
        assertEquals(ActivityOpenAD::class.java.name, next!!.component!!.className)
        // The open-ad page must be started with arg_0 set to true.
        assertTrue(next.getBooleanExtra("arg_0", false))
        // the stand-in splash has no ad, so the open-ad page goes on to the main screen
        Robolectric.buildActivity(ActivityOpenAD::class.java, next).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ActivityMain::class.java.name, shadowOf(app).nextStartedActivity!!.component!!.className)
        // a VIP user skips the open-ad page
        MMKV.defaultMMKV().encode("key_user_vip", 1)
        assertEquals(ActivityMain::class.java.name, launch()!!.component!!.className)
    }

    @Test
    @Config(qualifiers = "fr-rCA")
    fun applicationStoresLaunchTimeOnceAndTheLanguages() {
        val kv = MMKV.defaultMMKV()
        // With the fr-rCA qualifier, the UI language keeps only the language code, while the phone
        // language is stored as a hyphenated tag.
        assertEquals("fr", kv.decodeString("key_ui_language"))
        assertEquals("fr-CA", kv.decodeString("key_phone_language"))
        // The first launch time is already written when the test's application is created. Calling
        // onCreate again must keep that value and must not overwrite a key_ui_language that has
        // since been changed.
        val first = kv.decodeLong("first_launch_millisecond")
        assertNotEquals(0L, first)
        kv.encode("key_ui_language", "de")
        (app as BaseApplication).onCreate()
        assertEquals(first, kv.decodeLong("first_launch_millisecond"))
        assertEquals("de", kv.decodeString("key_ui_language"))
    }

    @Test
    @Config(qualifiers = "ja")
    fun otherDeviceLanguagesBecomeEnglish() {
        // A device language the application does not take, here ja, is stored as en.
        assertEquals("en", MMKV.defaultMMKV().decodeString("key_ui_language"))
    }
}
