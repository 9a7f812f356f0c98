/*
 * Wraps the subscription content in a clickable, full-width card. It reads the current
 * subscription from EGSubscription's shared flow and passes it to SubscriptionContent, together
 * with a scope bound to this composition and a font family. The enabled flag only decides whether
 * the restore link appears; it is not passed to the card's click.
 */
package com.tellefen.android.subscription.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.tellefen.android.core.services.subscription.EGSubscription

@OptIn(ExperimentalMaterialApi::class)
@Composable
@JvmName("SubscriptionScreen") // the name its restart callback (SubscriptionBannerContent) calls from Java
fun SubscriptionScreen(
    modifier: Modifier = Modifier,
    elevation: Dp = 1.dp,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    // Recomposes whenever the flow emits. A null value sends SubscriptionContent to its spinner
    // branch.
    val resource = EGSubscription.currentSubscription.collectAsState().value
    // This scope is cancelled when the screen leaves composition, which also cancels any retry
    // still running.
    val scope = rememberCoroutineScope()
    val fontFamily = FontFamily(Font(2131296256))
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(1f),
        elevation = elevation,
    ) {
        SubscriptionContent(
            resource = resource,
            scope = scope,
            content = content,
            fontFamily = fontFamily,
            showRestore = enabled,
        )
    }
}
