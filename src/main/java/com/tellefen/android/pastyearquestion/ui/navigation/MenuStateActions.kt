package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.runtime.MutableState

/**
 * The actions a test's menu in the tests history runs on its shown flag, by the kind its pieces
 * pass: 5, the card's more button, opens or closes the menu (TestsHistoryContentLambda); 6, the
 * menu's text button, closes it (HistoryControls, as the bookmark menu's Close does).
 */
fun MutableStateActionLambda(shown: MutableState<Boolean>, kind: Int): () -> Unit = when (kind) {
    5 -> { { shown.value = !shown.value } }
    6 -> { { shown.value = false } }
    else -> throw IllegalArgumentException("No menu action of kind $kind")
}

/** [MutableStateActionLambda] under the name the menu's controls call it. */
fun BooleanStateAction(shown: MutableState<Boolean>, kind: Int): () -> Unit = MutableStateActionLambda(shown, kind)
