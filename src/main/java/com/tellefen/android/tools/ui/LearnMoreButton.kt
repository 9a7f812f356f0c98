package com.tellefen.android.tools.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import model.ToolItem
import composehelpers.a

/** "Learn More" icon tinted with the item's colour. */
@Composable
internal fun LearnMoreButton(item: ToolItem) {
    // The tint follows the item's colour. Accessibility services read the content description.
    Icon(
        y.k_2.a(),
        contentDescription = "Learn More",
        tint = item.color
    )
}
