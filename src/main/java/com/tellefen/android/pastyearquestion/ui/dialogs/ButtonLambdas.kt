/*
 * Supplies one RowScope composable slot for button content, showing a text label loaded by
 * resource id through DeviceUtils.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import utils.DeviceUtils

internal object ButtonLambdas {
    val buttonLambda: @Composable RowScope.() -> Unit = {
        Text(text = DeviceUtils.resourceString(2131951670))
    }
}
