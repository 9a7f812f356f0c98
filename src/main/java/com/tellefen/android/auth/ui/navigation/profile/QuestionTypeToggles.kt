package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.runtime.MutableState

/*
 * The question-type chooser's toggles (QuestionTypeContent) under the names it builds them by:
 * its select-all toggle is UserProfileLazyLambda's select-all branch, a type's own toggle is
 * UserProfileFilterLambda's type branch (kind 1).
 */

/** The select-all toggle: all types chosen, or none; then [onChanged]. */
fun UserProfileFilterLambda(onChanged: () -> Unit, all: MutableState<*>, selected: MutableState<*>): (Any?) -> Unit =
    UserProfileLazyLambda(onChanged, all, selected)

/** A type's toggle ([kind] 1): [type] added to or removed from [selected]; then [onChanged]. */
fun UserProfileLazyLambda(kind: Int, selected: MutableState<*>, onChanged: Any?, type: Any?): (Any?) -> Unit =
    UserProfileFilterLambda(kind, selected, onChanged, type)
