package com.tellefen.android.core.ui

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A string resource read in composition, for labels that name their text by resource id. */
object ResourceText {
    @Composable
    fun get(@StringRes id: Int): String = stringResource(id)
}
