package com.tellefen.android.subscription.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs

/**
 * The subscription card ([SubscriptionScreen]) in the call form the decompiled home grid uses
 * (`SubscriptionComponents.banner(modifier, elevation, enabled, onClick, content, composer,
 * changed, defaults)`): a bit set in [defaults] leaves that argument at [SubscriptionScreen]'s
 * default.
 */
object SubscriptionComponents {
    fun banner(
        modifier: Modifier?,
        elevation: Float,
        enabled: Boolean,
        onClick: () -> Unit,
        content: Any,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        defaults: Int,
    ) {
        ComposerCalls.run(composer) {
            SubscriptionScreen(
                modifier = if (DecompiledArgs.isDefault(defaults, 0)) Modifier else DecompiledArgs.modifier(modifier),
                elevation = if (DecompiledArgs.isDefault(defaults, 1)) 1.dp else Dp(elevation),
                enabled = DecompiledArgs.isDefault(defaults, 2) || enabled,
                onClick = onClick,
                content = ComposerCalls.slot(content),
            )
        }
    }
}
