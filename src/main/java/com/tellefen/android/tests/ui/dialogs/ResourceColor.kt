package com.tellefen.android.tests.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/** A colour resource read in composition, for the test dialogs' tints and bands. */
internal object ResourceColor {
    @Composable
    fun get(id: Int): Color = colorResource(id)
}
