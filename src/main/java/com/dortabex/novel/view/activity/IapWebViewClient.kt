package com.dortabex.novel.view.activity

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class IapWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, WebResourceRequest: WebResourceRequest?): Boolean {
        if (WebResourceRequest == null) {
            return false
        }
        view?.loadUrl(WebResourceRequest.url.toString())
        return true
    }
}
