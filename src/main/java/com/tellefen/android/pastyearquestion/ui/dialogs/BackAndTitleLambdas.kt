/*
 * Holds two composable slots: a back-arrow icon whose content description "Back" is what
 * accessibility services announce, and a text label looked up by resource id through DeviceUtils.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import icons.ArrowBackIcon
import utils.DeviceUtils

internal object BackAndTitleLambdas {
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ArrowBackIcon.arrowBack,
            contentDescription = "Back"
        )
    }
    val buttonTextLambda: @Composable () -> Unit = {
        Text(text = DeviceUtils.resourceString(2131952058))
    }
}
