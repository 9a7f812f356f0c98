/*
 * Button label text from a string resource, declared on RowScope so it fits a button's row content
 * slot.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun RowScope.OutlinedButtonLabel() {
    Text(stringResource(2131951670))
}
