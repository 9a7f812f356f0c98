/*
 * Holds composable slots for a notice that loading depends on network speed, a notice asking for
 * airplane mode while in strict mode, and a RowScope button label.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import utils.DeviceUtils

internal object WaitAndOfflineLambdas {
    val waitMessageLambda: @Composable () -> Unit = {
        Text(text = "This might take a while, depending on your network speed. Please wait...")
    }
    val airplaneModeMessageLambda: @Composable () -> Unit = {
        Text(text = "Please turn off internet connection, bluetooth and enable airplane mode. It's required while you are in strict mode.")
    }
    /**
     * Loads the same resource id as ButtonLambdas.buttonLambda, so both show the same label.
     */
    val buttonContentLambda: @Composable RowScope.() -> Unit = {
        Text(text = DeviceUtils.resourceString(2131951670))
    }
}
