/*
 * Provides two RowScope composable slots, each rendering a text label fetched by resource id
 * through DeviceUtils, shaped to fit a button's content parameter.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import utils.DeviceUtils

internal object OutlinedAndTextButtonLambdas {
    val outlinedButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = DeviceUtils.resourceString(2131951643))
    }
    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = DeviceUtils.resourceString(2131952008))
    }
}
