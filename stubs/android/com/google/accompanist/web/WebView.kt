/*
 * Stand-in for the parts of accompanist-web (com.google.accompanist.web) that the app calls; no
 * registry here serves that library. A WebView composable that shows an HTML page held in a
 * state, built on Compose's AndroidView and the platform WebView.
 */
package com.google.accompanist.web

import android.webkit.WebView as PlatformWebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** The page a [WebView] shows: HTML [data] loaded against [baseUrl]. */
class WebViewState(val data: String, val baseUrl: String?)

/** A state holding the HTML page [data], kept while [data] and [baseUrl] stay the same. */
@Composable
fun rememberWebViewStateWithHTMLData(data: String, baseUrl: String? = null): WebViewState =
    remember(data, baseUrl) { WebViewState(data, baseUrl) }

/**
 * Shows [state]'s page in a platform WebView; [onCreated] configures the view once, before the
 * first page loads.
 */
@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    onCreated: (PlatformWebView) -> Any? = {},
) {
    AndroidView(
        factory = { context -> PlatformWebView(context).also { onCreated(it) } },
        modifier = modifier,
        update = { view -> view.loadDataWithBaseURL(state.baseUrl, state.data, "text/html", "utf-8", null) },
    )
}
