/*
 * Provides a RowScope composable lambda with the localized start-exam label, which
 * ChaptersFragment uses as the content of each chapter's outlined button.
 */
package com.tellefen.android.practice.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tellefen.android.practice.R

internal object NavigationComposables {

    val outlinedButtonComposable: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.action_start_exam)
        )
    }

}
