/*
 * Shows the dialog's body from the view model's observed result and sends every user choice back
 * through dialog.onEvent. While there is no result yet, or it is still loading, a spinner is
 * shown. Once the result settles, a success that carries data offers sign-in and purchase buttons.
 * A success without data sends Proceed, and a resource view with a Retry action is drawn for every
 * settled result.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import uistate.isLoading
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tellefen.android.design.views.ResourceView
import com.tellefen.android.design.views.ResourceViewOptions
import com.tellefen.android.pastyearquestion.R

/**
 * The dialog supplies both the view model and the event handler, so this composable keeps no state
 * beyond the observed LiveData.
 */
@Composable
fun CheckTestQuotaDialogContent(dialog: CheckTestQuotaDialog) {
    val state = dialog.viewModel
    // observeAsState without an initial value gives null until the LiveData has emitted, so that
    // case falls to the spinner branch; each new emission recomposes this function.
    val result = state.result.observeAsState().value
    // A progress indicator is shown until a result that is no longer loading arrives
    if (result != null && !result.isLoading()) {
        if (result.isSuccess) {
            val data = result.data
            if (data != null) {
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    // Medium content alpha dims the data text, which is shown through its
                    // toString(), against the buttons below.
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                        Text(text = data.toString(), modifier = Modifier.fillMaxWidth())
                    }
                    // The buttons sit at the right end with an 8 dp gap and each is at least 120
                    // dp wide, so the pair needs at least 248 dp of width.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        OutlinedButton(
                            onClick = { dialog.onEvent(CheckTestQuotaDialog.Event.Click.SignIn) },
                            modifier = Modifier.widthIn(min = 120.dp),
                            colors = ButtonDefaults.outlinedButtonColors(
                                backgroundColor = Color.White,
                            ),
                        ) {
                            Text(text = stringResource(R.string.label_sign_in))
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        Button(
                            onClick = { dialog.onEvent(CheckTestQuotaDialog.Event.Click.Purchase) },
                            modifier = Modifier.widthIn(min = 120.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(R.color.white83),
                                contentColor = colorResource(R.color.white59),
                            ),
                        ) {
                            Text(text = stringResource(R.string.label_purchase))
                        }
                    }
                }
            }
            // SideEffect sends Proceed only after the composition commits, not during it, and
            // sends it again after each recomposition in which data is still null.
            if (data == null) {
                SideEffect { dialog.onEvent(CheckTestQuotaDialog.Event.Proceed) }
            }
        }
        // This view is reached for every settled result, whether or not it succeeded, and receives
        // the whole result; it fills the available size, and its action sends Retry.
        ResourceView(
            modifier = Modifier.fillMaxSize(),
            resource = result,
            options = ResourceViewOptions.Action(
                actionText = R.string.label_retry,
                onAction = { dialog.onEvent(CheckTestQuotaDialog.Event.Retry) },
            ),
        )
    } else {
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator()
        }
    }
}
