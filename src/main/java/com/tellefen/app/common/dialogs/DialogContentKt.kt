/*
 * Emits the explanatory body of the charge-everyone dialog: a body2 title string, several lambda
 * slots drawn at medium content alpha, and an embedded media3 PlayerView. It wraps nothing in a
 * layout of its own, so each child lands directly in the caller's layout. In ChargeEveryOneContent
 * that layout is a scrolling Column, which therefore also applies its 8 dp spacing between these
 * children.
 */
package com.tellefen.app.common.dialogs

import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.tellefen.app.R

@Composable
fun DialogContent() {
    Text(
        text = stringResource(R.string.charge_everyone_title_1),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = MaterialTheme.typography.body2
    )
    // Each provider lowers LocalContentAlpha to medium only for the slot it wraps, so those slots
    // draw dimmer than the full-alpha title above.
    CompositionLocalProvider(
        LocalContentAlpha provides ContentAlpha.medium,
        content = composehelpers.ComposerCalls.slot(RedeemDialogLambdas.firstTitleLambda)
    )

    // The factory builds the PlayerView once, and because update is empty, recomposition never
    // changes the view afterwards.
    AndroidView(
        factory = { context ->
            PlayerView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // With the controller hidden, the user gets no playback controls. RESIZE_MODE_FIT
                // scales content to fit inside the view while keeping its aspect ratio, so it
                // letterboxes rather than crops.
                useController = false
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
        },
        modifier = Modifier.padding(horizontal = 16.dp),
        update = { }
    )
    CompositionLocalProvider(
        LocalContentAlpha provides ContentAlpha.medium,
        content = composehelpers.ComposerCalls.slot(RedeemDialogLambdas.secondTitleLambda)
    )
    CompositionLocalProvider(
        LocalContentAlpha provides ContentAlpha.medium,
        content = composehelpers.ComposerCalls.slot(RedeemDialogLambdas.thirdTitleLambda)
    )
    CompositionLocalProvider(
        LocalContentAlpha provides ContentAlpha.medium,
        content = composehelpers.ComposerCalls.slot(RedeemDialogLambdas.androidViewLambda)
    )
}
