package com.tellefen.android.core.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** The check mark beside the selected entry of a picker list. */
object SelectedIcons {
    fun get(): ImageVector = Icons.Filled.Check
}

/** Loaded: the request finished with its data ([ViewState.SUCCESS]). */
val ViewState.isLoaded: Boolean get() = this == ViewState.SUCCESS
