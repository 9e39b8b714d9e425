package com.dortabex.novel.browse

import android.os.Looper
import android.webkit.WebView
import android.widget.Button
import ads.AdManager
import com.dortabex.novel.AppTest
import com.dortabex.novel.R
import com.dortabex.novel.view.activity.ActivityGetCoin
import com.dortabex.novel.view.activity.ActivityIAP
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class VipAndCoinsTest : AppTest() {
    @Test
    fun vipPageSignsInToTheCheckoutAndClosesOnPurchase() {
        val kv = MMKV.defaultMMKV()
        kv.encode("key_user_id", "7")
        kv.encode("key_user_token", "tok")
        kv.encode("key_request_language", "pt")
        val activity = start(ActivityIAP::class.java)
        val web = shadowOf(activity.findViewById<WebView>(R.id.webView))
        assertEquals("https://www.reader.example/login/auto.html?uid=7&code=tok&redirect=https://br.reader.example/vip/", web.lastLoadedUrl)
        (web.getJavascriptInterface("Android") as ActivityIAP.IapJsBridge).inAppPurchaseSuccess()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // VIP stays whatever the server says
        assertFalse(kv.containsKey("key_user_vip"))
    }

    @Test
    fun rewardedAdThatDoesNotLoadIsReported() {
        val activity = start(ActivityGetCoin::class.java)
        activity.findViewById<Button>(R.id.showRewardAd).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The rewarded ad object exists even though loading it failed.
        assertNotNull(AdManager.rewardAd)
        // The failure shows up as the latest toast with exactly this text.
        assertEquals("广告加载失败", ShadowToast.getTextOfLatestToast())
    }
}
