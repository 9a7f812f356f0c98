/*
 * Holds two shared composable lambdas: one is button content that shows a string looked up by
 * resource id, and the other is an empty placeholder slot.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import utils.DeviceUtils

internal object NavigationComposables2 {
    val outlinedButtonLambda: @Composable RowScope.() -> Unit = {
        Text(DeviceUtils.resourceString(2131951670))
    }
    val placeholderLambda: @Composable () -> Unit = {
    }
}
