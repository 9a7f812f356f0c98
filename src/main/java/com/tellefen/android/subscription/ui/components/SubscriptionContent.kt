/*
 * Renders the subscription section from one UiState in one of three ways. While there is no state,
 * or it is loading, it shows a spinner. When the state is neither active nor a "not-subscribed"
 * failure, it shows an ErrorController with a retry action. Otherwise it shows a details column:
 * an optional trial banner with an info dialog, a title, a card with the subscription's display
 * text, an optional restore link, and then the caller's content slot. The caller supplies the
 * retry scope, the font and the restore flag. Dialog visibility is the only state held here.
 */
package com.tellefen.android.subscription.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.tellefen.android.R
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.core.ui.hasData
import com.tellefen.android.core.ui.isActive
import com.tellefen.android.core.ui.isFailure
import com.tellefen.android.core.ui.isLoading
import com.tellefen.android.design.views.ErrorController
import com.tellefen.android.design.views.ErrorControllerBuilder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import billing.Subscription

/**
 * The content slot is drawn only in the details branch, never while loading or in the error view.
 * The scope is used only to launch the retry, so that retry lives only as long as the caller's
 * scope.
 */
@Composable
internal fun SubscriptionContent(
    resource: UiState<Subscription, ServiceException>?,
    scope: CoroutineScope,
    content: @Composable () -> Unit,
    fontFamily: FontFamily,
    showRestore: Boolean,
) {
    // A null resource is treated the same as a loading one, so the spinner covers both the wait
    // for a first value and a request in flight.
    if (resource != null && !resource.state.isLoading()) {
        val state = resource.state
        // a "not-subscribed" failure still shows the subscription details
        if (!state.isActive() && !(state.isFailure() && (resource.error as? ServiceException)?.code == "not-subscribed")) {
            // Reached for any state that is not active, apart from the not-subscribed failure,
            // such as a failure with some other code. The config supplies the empty-state message
            // and the retry action.
            ErrorController(
                modifier = Modifier.fillMaxWidth(1f)
                    .padding(16.dp),
                resource = resource,
                config = ErrorControllerBuilder.Config(
                    message = R.string.subscriptionEmptyMessage,
                    onAction = {
                        scope.launch {
                            // The retry is launched in the caller's scope, so cancelling that
                            // scope cancels it. Its result only reaches this view through the
                            // resource the caller passes in on a later recomposition.
                            com.tellefen.android.core.services.subscription.EGSubscription.syncSubscription(true)
                        }
                    }
                )
            )
        } else {
            Column(
                modifier = Modifier.fillMaxWidth(1f)
            ) {
                // The top padding drops to 0dp when the trial banner is shown, so the banner sits
                // flush at the top; otherwise it is 16dp. The banner check below uses the same
                // type test, which keeps the two in step.
                Column(
                    modifier = Modifier.fillMaxWidth(1f)
                        .padding(
                            top = if (resource.hasData && resource.data?.type == "tellefen_pass_trial")
                            0.dp else
                                16.dp,
                            bottom = 16.dp
                        ),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Declared before the trial check, so the flag survives recompositions even
                    // while the banner is hidden. rememberSaveable also keeps an open dialog open
                    // across configuration changes.
                    var showFreeTrailInfo by rememberSaveable {
                        mutableStateOf(false)
                    }
                    if (resource.hasData && resource.data?.type == "tellefen_pass_trial") {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    color = colorResource(id = R.color.exoBrightPurple).copy(alpha = 0.12f)
                                )
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                modifier = Modifier.weight(1f),
                                fontFamily = fontFamily,
                                text = "Free Trial",
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.body2,
                                color = colorResource(id = R.color.exoBrightPurple)
                            )
                            // Clicking only sets the flag; the dialog below then appears on the
                            // next recomposition.
                            Text(
                                modifier = Modifier.clickable {
                                    showFreeTrailInfo = true
                                },
                                fontFamily = fontFamily,
                                text = "What is Free Trial?",
                                textDecoration = TextDecoration.Underline,
                                style = MaterialTheme.typography.caption,
                                color = colorResource(id = R.color.exoBrightPurple)
                            )
                            // Dismissing by tapping outside or pressing back, and pressing the
                            // close button, both reset the same flag, so either path closes the
                            // dialog.
                            if (showFreeTrailInfo) {
                                AlertDialog(
                                    onDismissRequest = {
                                        showFreeTrailInfo = false
                                    },
                                    buttons = {
                                        FreeTrialInfoButtons(
                                            onClose = {
                                                showFreeTrailInfo = false
                                            }
                                        )
                                    },
                                    title = {
                                        FreeTrialInfoTitle()
                                    },
                                    text = {
                                        FreeTrialInfoText()
                                    }
                                )
                            }
                        }
                    }
                    // The title and card column takes the remaining width through weight(1f),
                    // while the restore text keeps its natural width at the end of the row.
                    Row(
                        modifier = Modifier.fillMaxWidth(1f)
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            Text(
                                text = stringResource(id = R.string.subscriptionTitle),
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.body2
                            )
                            // Medium content alpha dims the card's text relative to the bold title
                            // above, because Text without an explicit color follows
                            // LocalContentColor and LocalContentAlpha.
                            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                Card(
                                    modifier = Modifier.fillMaxWidth(1f),
                                    backgroundColor = MaterialTheme.colors.surface,
                                    shape = RoundedCornerShape(size = 8.dp),
                                    elevation = 8.dp
                                ) {
                                    // When data is null, for example a failure that carries no
                                    // subscription, the card still shows but with an empty string.
                                    Text(
                                        modifier = Modifier.padding(
                                            horizontal = 16.dp,
                                            vertical = 8.dp,
                                        ),
                                        fontFamily = fontFamily,
                                        text = resource.data?.displayText() ?: "",
                                        fontWeight = FontWeight.Bold,
                                        style = MaterialTheme.typography.subtitle1
                                    )
                                }
                            }
                        }
                        // Without the restore text, the weighted column fills the whole row.
                        if (showRestore)
                            Text(
                                text = stringResource(id = R.string.restorePurchases),
                                color = colorResource(id = 2131100454),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                textDecoration = TextDecoration.Underline,
                            )
                    }
                }
                // The caller's content goes after the details in the same outer column.
                content.invoke()
            }
        }
    } else {
        // The minimum height of 80dp keeps the surrounding card from collapsing to the spinner's
        // size while waiting.
        Column(
            modifier = Modifier
                .defaultMinSize(minHeight = 80.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            CircularProgressIndicator()
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        onDispose { }
    }
}
