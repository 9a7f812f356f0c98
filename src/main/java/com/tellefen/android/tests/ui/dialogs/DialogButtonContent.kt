package com.tellefen.android.tests.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import utils.DeviceUtils

internal class DialogButtonContent(
    private val dialog: TestFinishedDialog
) {

    @Composable
    fun RowScope.Content() {
        // String resource ids: one label while an error is shown, another otherwise
        val textRes = if (dialog.errorMessage.value != null) 2131951666 else 2131952192
        // errorMessage is read during composition, so the label follows its value each time this
        // content recomposes.
        Text(text = DeviceUtils.localizedText(textRes, currentComposer))
    }
}
