/*
 * Keeps every navigation inside the same WebView by loading the requested URL itself; a null
 * request is left to default handling.
 */
package com.dortabex.novel.view.activity

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class IapWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (request == null) {
            return false
        }
        view?.loadUrl(request.url.toString())
        return true
    }
}
