/*
 * Builds the body of the strict-mode violation dialog. Three rows, for airplane mode, internet and
 * Bluetooth, each show a check with the primary tint when that requirement is met, and a cross
 * with the error tint when it is not. The overall condition flag from the view model controls a
 * red countdown warning and restarts StrictModeCountdownSuspend each time the flag changes. The
 * counter shared with that coroutine is what the warning reads.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.tellefen.android.core.extensions.pluralize
import com.tellefen.android.pastyearquestion.R
import icons.CheckIcons
import icons.CloseIcons
import network.NetworkChecker

/**
 * It must be called from composition on a TestStrictModeViolatedDialog, since it reads that
 * dialog's viewModel.
 */
@Composable
fun TestStrictModeViolatedDialog.StrictModeViolationContent() {
    run {
        run {
            // The dialog receiver is kept here so the countdown coroutine can use it for context
            // and navigation.
            val _this = this
            val viewModel = _this.viewModel
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // retry, which starts false, drives the airplane-mode row: true means the
                // requirement is met.
                val retry = viewModel.retry.observeAsState(false)

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // takeIf keeps R.color.primary only when the predicate holds; otherwise the
                    // elvis falls back to R.color.error. Icon and tint therefore always agree.
                    Icon(
                        painter = if (retry.value) {
                            CheckIcons.check()
                        } else {
                            CloseIcons.close()
                        },
                        contentDescription = "Airplane Mode Enabled",
                        tint = colorResource(
                            R.color.primary.takeIf {
                                retry.value
                            } ?: R.color.error,
                        ),
                    )
                    Text(
                        text = "Airplane Mode Enabled",
                    )
                }
                // The connectivity state starts false until the observed LiveData emits.
                val connected = NetworkChecker
                    .isNetworkConnected
                    .observeAsState(false)

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The comparison is != true, so a null or false value counts as disconnected
                    // and shows the check.
                    Icon(
                        painter = if (connected.value != true) {
                            CheckIcons.check()
                        } else {
                            CloseIcons.close()
                        },
                        contentDescription = "Disable Internet Connection",
                        tint = colorResource(
                            R.color.primary.takeIf {
                                connected.value != true
                            } ?: R.color.error,
                        ),
                    )
                    Text(
                        text = "Disable Internet Connection",
                    )
                }
                // This row is met when the observed value is false, and its initial value is also
                // false.
                val bluetoothConnected = viewModel
                    .connectivity
                    .observeAsState(false)

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = if (!bluetoothConnected.value) {
                            CheckIcons.check()
                        } else {
                            CloseIcons.close()
                        },
                        contentDescription = "Bluetooth Turned Off",
                        tint = colorResource(
                            R.color.primary.takeIf {
                                !bluetoothConnected.value
                            } ?: R.color.error,
                        ),
                    )
                    Text(
                        text = "Bluetooth Turned Off",
                    )
                }
                // The countdown and the warning depend only on this flag, not on the three row
                // values above.
                val conditionEnabled = viewModel
                    .state
                    .observeAsState(false)

                // rememberSaveable keeps the elapsed seconds across recreation, so the countdown
                // does not restart from ten.
                val timeSpent = rememberSaveable {
                    mutableIntStateOf(0)
                }
                // The remaining time is 10 minus the counter. For example, a counter of 3 shows 7,
                // with the unit word chosen by pluralize.
                if (!conditionEnabled.value) {
                    Text(
                        text = "You have ${10 - timeSpent.intValue} ${
                            (10 - timeSpent.intValue).pluralize(
                                "second",
                            )
                        } to turn off bluetooth, disable internet connection and enable airplane mode else your test will be automatically submitted.",
                        color = colorResource(R.color.error),
                        style = MaterialTheme.typography.caption,
                    )
                }

                // Keying on the flag cancels the running countdown whenever the flag flips and
                // starts a new one. When the flag is true, the new run just resets the counter.
                LaunchedEffect(key1 = conditionEnabled.value) {
                    StrictModeCountdownSuspend(_this, conditionEnabled, timeSpent)
                }
            }
        }
    }
}
