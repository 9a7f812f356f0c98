/*
 * Label for the subjects page's floating action button, read from a string resource.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun TextContent() {
    Text(stringResource(2131952084))
}
