/*
 * Provides a RowScope composable lambda that shows the localized save label and can serve as the
 * content slot of a Material button.
 */
package com.tellefen.android.practice.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tellefen.android.practice.R

internal object NavigationButtonComposables {

    val secondaryButtonComposable: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.action_save)
        )
    }

}
