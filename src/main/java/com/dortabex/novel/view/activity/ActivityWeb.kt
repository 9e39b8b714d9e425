/*
 * Hosts a WebView under a toolbar and loads the URL read from the "arg_0" extra. handleExtras
 * stores the URL and createContentView builds the binding. initData then sets up the toolbar,
 * installs WebClient and calls loadUrl, so the binding must exist before initData runs.
 */
package com.dortabex.novel.view.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.dortabex.novel.R
import com.dortabex.novel.base.ActivityBase
import app.databinding.WebPageBinding
import util.ViewUtils

/**
 * Generic WebView host: shows the page whose URL is passed in the "arg_0" extra.
 */
class ActivityWeb : ActivityBase() {
    /**
     * This stays empty if the extra is absent, and initData then passes the empty string to
     * loadUrl.
     */
    private var url: String = ""
    private lateinit var binding: WebPageBinding

    /**
     * Inflates the layout and binds its views; fails if a required view is missing.
     */
    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_web, null, false)
        // id follows each lookup, so the exception names the first required view that is missing,
        // toolbar before webView.
        var id = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
        if (toolbar != null) {
            id = R.id.webView
            val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
            if (webView != null) {
                // The cast assumes the layout root is a LinearLayout, and any other root throws
                // ClassCastException.
                val root = view as LinearLayout
                binding = WebPageBinding(root, toolbar, webView)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun handleExtras(extras: Bundle?) {
        // The default is replaced only when the key holds a non-null string.
        extras?.getString("arg_0")?.let {
            url = it
        }
    }

    override fun setListeners() {
    }

    override fun initViews() {
    }

    override fun initData() {
        ViewUtils.setupToolbar(this, binding.toolbar, "")
        // The client is set before loadUrl so that link taps on the first page are already routed
        // through WebClient.
        binding.webView.webViewClient = WebClient()
        binding.webView.loadUrl(url)
    }

    /**
     * Lets the WebView load every link itself.
     */
    class WebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView, request: WebResourceRequest
        ): Boolean {
            return false
        }
    }
}
