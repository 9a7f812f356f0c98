/*
 * Holds one shared composable that shows the localized desktop-plan body text with 16 dp
 * horizontal padding.
 */
package com.tellefen.app.common.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.app.R
import resources.localizedString

object DialogSingletons {
    /**
     * Built once with the object, so every caller reuses the same lambda instance.
     */
    val contentLambda: @Composable () -> Unit = {
        Text(
            text = localizedString(R.string.e_g_desktop_plan_dialog_body),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }
}
