/*
 * Renders an error panel from a UiState and a builder configuration, and draws nothing when the
 * state reports success. The receiver extension and ErrorControllerWithConfig both run the
 * configure block on a new DesignDialog.ErrorControllerBuilder and pass it to
 * ErrorControllerCompose. That function fills in any missing title, message and icon on the
 * builder from the error and the network state. It then lays out an icon or HTML fallback, the
 * title, a dimmed message and an optional retry button in a centered column. While isLoading
 * holds, it also watches connectivity and calls onRetry once a lost connection returns.
 */
@file:JvmName("ErrorControllerKt")
@file:JvmMultifileClass

package com.tellefen.android.design.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.tellefen.android.core.ui.UiState
import network.NetworkChecker
import uistate.isLoading

@Composable
fun UiState<*, *>.ErrorController(
    modifier: Modifier,
    configure: DesignDialog.ErrorControllerBuilder.() -> Unit
) =
    ErrorControllerWithConfig(
        modifier = modifier,
        uiState = this,
        configure = configure
    )



@Composable
fun ErrorControllerWithConfig(
    modifier: Modifier = Modifier,
    uiState: UiState<*, *>? = null,
    configure: DesignDialog.ErrorControllerBuilder.() -> Unit,
) {
    // also(configure) runs the block with the new builder as receiver and returns that builder, so
    // a fresh builder is made on every recomposition.
    val config = DesignDialog.ErrorControllerBuilder().also(configure)
    ErrorControllerCompose(modifier = modifier, uiState = uiState, config = config)
}

@Composable
fun ErrorControllerCompose(
    modifier: Modifier,
    uiState: UiState<*, *>? = null,
    config: DesignDialog.ErrorControllerBuilder,
) {
    // A null uiState is not a success, so the panel still renders with defaults; only isSuccess
    // true returns before anything is composed.
    if (uiState?.isSuccess == true)
        return

    val error = uiState?.error

    // The default title applies only when neither a text title nor a resource title was set.
    // Online, it prefers the error's message and falls back to a resource string; offline, it
    // always uses the offline string.
    if (config.title == null && config.titleRes == null)
        config.title = if (NetworkChecker.isOnline())
            error?.message ?: stringResource(2131951852) else stringResource(2131951846)

    // messageRes is resolved into message only when no literal message was given, so an explicit
    // message wins over the resource.
    config.messageRes?.let { if (config.message == null) config.message = stringResource(it) }
    if (config.message == null)
        config.message =
            if (NetworkChecker.isOnline())
                error?.message ?: stringResource(2131951853)
            else
                stringResource(2131951847)

    // Online with neither title nor message set and an error message "Timeout", both fields become
    // "Timeout"; clearing the message stops the same text showing twice.
    if (config.message == config.title) {
        config.message = null
    }
    // A non-null fallbackText skips the icon default, so unless iconRes was set explicitly, the
    // HTML is drawn instead of an image.
    val html = config.fallbackText
    if (html == null) {
        // Offline always shows the offline illustration; online keeps a custom icon if set
        config.iconRes = if (NetworkChecker.isOnline())
            config.iconRes ?: 2131230879 else 2131230880
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val imageModifier = Modifier.width(80.dp).height(80.dp)
        // iconRes takes priority, and the HTML fallback is drawn only when it is null; both use
        // the same 80 by 80 dp box.
        config.iconRes?.let {
            Image(
                painterResource(id = it),
                null,
                modifier = imageModifier
            )
        } ?: html?.let {
            Html(rememberHtml(html, 80f), modifier = imageModifier)
        }

        val titleModifier = Modifier
            .fillMaxWidth()

        val titleRes = config.titleRes
        val title = config.title

        // titleRes wins over title when both are set. When titleRes is null, this check guarantees
        // title is non-null for the !!.
        if (titleRes != null || title != null) {
            Text(
                modifier = titleModifier,
                text = titleRes?.let { stringResource(it) } ?: title!!,
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center
            )
        }

        val body1WithAlpha: @Composable () -> Unit = {
            config.message?.let {
                Text(
                    modifier = titleModifier,
                    text = it,
                    style = MaterialTheme.typography.body2,
                    textAlign = TextAlign.Center
                )
            }
        }
        // The message is composed under medium content alpha, so it appears dimmer than the title.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            body1WithAlpha()
        }
        // The retry button appears only when retryTextRes is set, and its click calls the same
        // onRetry that the auto retry uses.
        config.retryTextRes?.let {
            OutlinedButton(
                onClick = config.onRetry,
                Modifier
                    .padding(top = 8.dp),
            ) {
                Text(stringResource(it))
            }
        }
        if (uiState.isLoading()) {
            val connected by NetworkChecker.connectionState
                .collectAsStateWithLifecycle()
            // rememberSaveable keeps the pending-retry flag through recreation of the composition
            // from saved state.
            var autoRetry by rememberSaveable {
                mutableStateOf(false)
            }
            // Remember a lost connection and retry once it comes back
            LaunchedEffect(connected, autoRetry) {
                // When the connection drops, connected becomes false and autoRetry is set true.
                // The effect restarts on the flag change but leaves it true while still offline.
                // Once connected turns true, the flag is cleared and onRetry runs exactly once. A
                // null connection state resets the flag to false.
                if (autoRetry && connected == true) {
                    autoRetry = false
                    config.onRetry()
                } else
                    autoRetry = connected == false
            }
        }

    }
}
