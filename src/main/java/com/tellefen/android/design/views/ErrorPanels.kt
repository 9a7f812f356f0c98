/*
 * Loading overlay, error-panel overloads and HTML text for Compose screens. Every error-panel
 * overload here hands a DesignDialog.ErrorControllerBuilder to ErrorControllerCompose, which draws
 * the panel. Through the shared JvmName and JvmMultifileClass, these functions join the
 * ErrorControllerKt facade class together with other files of that name.
 */
@file:JvmName("ErrorControllerKt")
@file:JvmMultifileClass

package com.tellefen.android.design.views

import android.text.Spanned
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.tellefen.android.core.ui.UiState
import uistate.isLoading

/** A progress indicator over the content while [uiState] is absent or loading. */
@Composable
fun LoadingOverlay(modifier: Modifier = Modifier, uiState: UiState<*, *>? = null) {
    if (uiState == null || uiState.isLoading()) {
        // With the default Modifier the Box only wraps the indicator, so callers pass a size such
        // as fillMaxSize to cover the content.
        Box(modifier, contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

/** The error panel of [ErrorControllerCompose] for [state], retrying with [onRetry]. */
@Composable
fun ErrorController(modifier: Modifier = Modifier, state: UiState<*, *>?, onRetry: () -> Unit) =
    ErrorControllerCompose(modifier, state, DesignDialog.ErrorControllerBuilder(onRetry = onRetry))

/**
 * The caller's builder is passed on unchanged, so the texts and action set on it reach the panel
 * as they are.
 */
@Composable
fun ErrorController(modifier: Modifier = Modifier, state: UiState<*, *>?, config: DesignDialog.ErrorControllerBuilder) =
    ErrorControllerCompose(modifier, state, config)

@Composable
fun ErrorContent(modifier: Modifier = Modifier, state: UiState<*, *>?, builder: DesignDialog.ErrorControllerBuilder) =
    ErrorControllerCompose(modifier, state, builder)

/** HTML text parsed once per [html], drawn at [textSize] sp by [Html]. */
class HtmlText(val text: Spanned, val textSize: Float)

/**
 * Parsing reruns only when html or textSize changes; the same html at a new size is parsed again.
 */
@Composable
fun rememberHtml(html: String, textSize: Float): HtmlText =
    remember(html, textSize) { HtmlText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT), textSize) }

@Composable
fun Html(content: HtmlText, modifier: Modifier = Modifier) {
    // factory builds the centred TextView once; update sets the text and its size in sp on each
    // recomposition.
    AndroidView(
        factory = { context -> TextView(context).apply { gravity = Gravity.CENTER } },
        modifier = modifier,
        update = {
            it.text = content.text
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, content.textSize)
        },
    )
}
