/*
 * Draws the More icon, with "More" as its accessibility description.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import icons.MoreIcon

@Composable
fun MoreLabelContent() {
    Icon(MoreIcon.get(), "More")
}
