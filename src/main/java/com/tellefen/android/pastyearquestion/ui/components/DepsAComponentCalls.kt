@file:JvmName("QuestionStatusKt")
@file:JvmMultifileClass

package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import composehelpers.ComposerCalls

/** The count of questions not seen yet (the group's `none` counter), as the status legend reads it. */
val NavigationGroup.notSeen: MutableState<String>
    get() = none

/**
 * A group's question list inside its AnimatedVisibility, as the group card calls it: the decompiled
 * list content (flow of badges when [showHeader], else rows with excerpts) run in this scope.
 */
@Composable
fun AnimatedVisibilityScope.AnimatedQuestionList(
    showHeader: Boolean,
    group: NavigationGroup,
    isDarkTheme: Boolean,
    onQuestionClick: (PastYearQuestion) -> Unit,
) {
    AnimatedQuestionList(flowLayout = showHeader, group = group, showLabels = isDarkTheme, onQuestionSelected = onQuestionClick)
        .invoke(this, currentComposer, 0)
}

/** QuestionStatusBadge as the decompiled lists call it: with the composer, changed flags and default mask (bit 4: the default click). */
fun QuestionStatusBadge(
    position: String,
    state: QuestionState,
    isSolution: Boolean,
    lightMode: Boolean,
    onClick: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    mask: Int,
) = ComposerCalls.run(composer) {
    // Mask bit 4 set: the badge takes its own default click action (none).
    if (mask and 16 != 0 || onClick == null) QuestionStatusBadge(position, state, isSolution, lightMode)
    else QuestionStatusBadge(position, state, isSolution, lightMode, onClick)
}

/**
 * QuestionGroupItem as the decompiled quiz navigation grid calls it (composer, changed flags). Its
 * click handler arrives cast as a group callback but takes the tapped question (the badges hand
 * on [NavigationGroup.Question.q]).
 */
@Suppress("UNCHECKED_CAST")
fun QuestionGroupItem(
    group: NavigationGroup,
    isSelected: Boolean,
    showHeader: Boolean,
    onQuestionClick: (NavigationGroup) -> Unit,
    composer: Composer,
    changed: Int,
) = ComposerCalls.run(composer) {
    QuestionGroupItem(group, isSelected, showHeader, onQuestionClick as (PastYearQuestion) -> Unit)
}
