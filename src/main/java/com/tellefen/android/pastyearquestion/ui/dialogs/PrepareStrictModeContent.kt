package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.tellefen.android.design.compose.ThemedContainer
import com.tellefen.android.design.views.ErrorControllerWithConfig
import com.tellefen.android.core.ui.uiState
import icons.CheckIcons
import icons.CloseIcons
import network.NetworkChecker
import preferences.PreferencesProvider

@Composable
internal fun PrepareStrictModeContent(dialog: PrepareStrictModeDialog) {
    val viewModel = dialog.viewModel
    val uiState by viewModel.downloadAction.uiState.collectAsState()
    val progressPercent by viewModel.progress.collectAsState()
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Only loading and error get their own screens. Any other state counts as ready and shows
        // the checklist.
        if (PreferencesProvider.isLoading(uiState)) {
            Text(text = "Downloading Images", style = MaterialTheme.typography.h6)
            // The progress value is treated as a 0–100 percentage and scaled to the 0–1 range the
            // indicator expects, so 45 becomes 0.45.
            LinearProgressIndicator(
                progress = progressPercent / 100,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(2131100453),
            )
            ThemedContainer {
                Text(
                    text = "Practice Mode: Do not switch between applications during the test\nTest Mode: Silent Mode will be enabled till the end of the test",
                    style = MaterialTheme.typography.caption,
                )
            }
        } else if (PreferencesProvider.isError(uiState)) {
            ErrorControllerWithConfig(uiState = uiState, onRetry = { dialog.retryDownload() })
        } else {
            // This readiness branch is reached only after loading has finished without an error.
            Text(text = "Test is ready", style = MaterialTheme.typography.h6)
            ThemedContainer {
                Text(
                    text = "Practice Mode: Do not switch between applications during the test\nTest Mode: Silent Mode will be enabled till the end of the test",
                    style = MaterialTheme.typography.caption,
                )
            }
            // observeAsState yields null until the LiveData emits. The `== true` checks below
            // treat null as unmet, so the close icon shows and the button stays disabled.
            val isAirplaneModeOv by viewModel.fileCache.observeAsState()
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = if (isAirplaneModeOv == true) CheckIcons.icon() else CloseIcons.icon(),
                    contentDescription = "Airplane Mode Enabled",
                    tint = colorResource(if (isAirplaneModeOv == true) 2131100453 else 2131100575),
                )
                Text(text = "Airplane Mode Enabled")
            }
            // NetworkChecker.connectionState is shared app-wide rather than owned by this view
            // model.
            val isConnectedOv by NetworkChecker.connectionState.observeAsState()
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only an explicit false counts as disconnected. Both null and true show the close
                // icon.
                Icon(
                    imageVector = if (isConnectedOv == false) CheckIcons.icon() else CloseIcons.icon(),
                    contentDescription = "Disable Internet Connection",
                    tint = colorResource(if (isConnectedOv == false) 2131100453 else 2131100575),
                )
                Text(text = "Disable Internet Connection")
            }
            val isBluetoothEnabledOv by viewModel.downloadCache.observeAsState()
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only an explicit false passes here. A null value before the first emission also
                // blocks the start button.
                Icon(
                    imageVector = if (isBluetoothEnabledOv == false) CheckIcons.icon() else CloseIcons.icon(),
                    contentDescription = "Bluetooth Turned Off",
                    tint = colorResource(if (isBluetoothEnabledOv == false) 2131100453 else 2131100575),
                )
                Text(text = "Bluetooth Turned Off")
            }
            Button(
                onClick = { dialog.startTest() },
                modifier = Modifier.fillMaxWidth(),
                // Starting is allowed only with Bluetooth and internet off and airplane mode on.
                enabled = isBluetoothEnabledOv == false && isConnectedOv == false && isAirplaneModeOv == true,
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(2131100453),
                    contentColor = Color.White,
                ),
            ) {
                Text(text = "Start Test")
            }
        }
    }
}
