/*
 * A WebView subclass set up to show an HTML page built in memory. JavaScript, DOM storage and file
 * access are on, zoom is off, and it uses AppWebViewClient with a plain WebChromeClient.
 * loadTemplate renders the template builder to a string and loads it with no base URL, so callers
 * fill template first.
 */
package com.tellefen.android.design.views

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.tellefen.android.core.mixed.HtmlPageBuilder
import web.AppWebViewClient

class HtmlWebView(context: Context) : WebView(context) {
    /**
     * Each view owns its own builder, and edits to it show only after loadTemplate is called
     * again.
     */
    val template: HtmlPageBuilder =
        HtmlPageBuilder()

    init {
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        settings.displayZoomControls = false
        settings.builtInZoomControls = false
        settings.setSupportZoom(false)
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.loadsImagesAutomatically = true
        settings.defaultFixedFontSize = 18
        settings.useWideViewPort = false
        settings.loadWithOverviewMode = true
        settings.defaultTextEncodingName = "utf-8"
        webViewClient = AppWebViewClient()
        webChromeClient = WebChromeClient()
    }

    fun loadTemplate() {
        loadDataWithBaseURL(
            null, template.toString(),
            "text/html",
            "utf-8",
            null
        )
    }

    object Factory {
        /**
         * The application context is preferred, with the given context used only when
         * applicationContext is null.
         */
        fun create(context: Context): HtmlWebView =
            HtmlWebView(context.applicationContext ?: context)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
