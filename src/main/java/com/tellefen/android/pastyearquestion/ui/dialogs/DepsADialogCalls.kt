package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.runtime.Composable

/** The note dialog's done icon under the name its save button takes it. */
internal val DialogComposableSingletons.doneIconLambda: @Composable () -> Unit
    get() = doneIcon
