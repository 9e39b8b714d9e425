/*
 * Hosts the VIP purchase page in a WebView under a toolbar. createContentView must run first
 * because it assigns activityIapBinding, which initData, the JavaScript bridge and back handling
 * all read. initData builds a sign-in URL from the stored user id, token and request language,
 * then loads it. It also registers IapJsBridge so the page can close this screen once a purchase
 * completes.
 */
package com.dortabex.novel.view.activity

import util.ViewUtils
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.databinding.WebViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.tencent.mmkv.MMKV
import com.dortabex.novel.R
import com.dortabex.novel.base.ActivityBase

class ActivityIAP : ActivityBase() {
    override fun handleExtras(bundle: Bundle?) {

    }

    lateinit var activityIapBinding: WebViewBinding
    /**
     * Views are looked up in layout order and id moves along with them, so the thrown message
     * names the first required view that is absent.
     */
    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_iap, null, false)
        var id = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
        if (toolbar != null) {
            id = R.id.webView
            val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
            if (webView != null) {
                val root = view as LinearLayout
                activityIapBinding = WebViewBinding(root, toolbar, webView)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * An inner class, so it can reach activityIapBinding and finish() on the owning activity.
     */
    inner class IapJsBridge(val context: Context) {

        // Called from the page's JavaScript once a purchase has completed
        @JavascriptInterface
        fun inAppPurchaseSuccess() {
            // JavaScript interface methods are not called on the main thread, so finish() is
            // posted to the WebView's thread.
            activityIapBinding.webView.post {
                finish()
            }
        }
    }

    override fun setListeners() {

    }

    override fun initViews() {

    }

    override fun initData() {
        ViewUtils.setupToolbar(this@ActivityIAP, activityIapBinding.toolbar, getString(R.string.vip))
        activityIapBinding.webView.webViewClient = IapWebViewClient()
        activityIapBinding.webView.settings.javaScriptEnabled = true
        // Registered under "Android", so the page calls it as
        // window.Android.inAppPurchaseSuccess().
        activityIapBinding.webView.addJavascriptInterface(IapJsBridge(this@ActivityIAP), "Android")

        val language = MMKV.defaultMMKV().decodeString("key_request_language", "en")
        val url = StringBuilder("https://www.reader.example/login/auto.html?uid=").append(MMKV.defaultMMKV().decodeString("key_user_id")).append("&code=").append(MMKV.defaultMMKV().decodeString("key_user_token")).append("&redirect=https://")
        if (language != null) {
            // The language picks the subdomain of the redirect target. "pt" maps to "br", the
            // other listed codes map to themselves, and an unlisted code or a null value falls
            // back to "www". For example, "ru" yields the subdomain ru.
            when (language) {
                "fr" -> url.append("fr")
                "ru" -> url.append("ru")
                "pt" -> url.append("br")
                "it" -> url.append("it")
                "es" -> url.append("es")
                "de" -> url.append("de")
                else -> url.append("www")
            }
        }else url.append("www")
        url.append(".reader.example/vip/")
        activityIapBinding.webView.loadUrl(url.toString())
    }


    override fun onBackPressed() {
        // Back steps through the page history first and leaves the activity only when no history
        // remains.
        if (activityIapBinding.webView.canGoBack()) {
            activityIapBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }

    }


}
