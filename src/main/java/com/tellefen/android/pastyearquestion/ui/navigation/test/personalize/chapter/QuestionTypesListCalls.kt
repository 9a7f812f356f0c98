package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.tellefen.android.pastyearquestion.models.PersonalizedChapter

/*
 * The names the question-types step's list ([ChapterListContent]) reads on the shared
 * [ChaptersFragment.ChaptersViewModel].
 */

/** The question types' load state (what [GetQuestionTypesCoroutine] writes), as the list reads it. */
internal val ChaptersFragment.ChaptersViewModel.chaptersState
    get() = topicsState

/** [ChaptersFragment.ChaptersViewModel.selectedChapters] in the getter form the list calls. */
internal fun ChaptersFragment.ChaptersViewModel.getSelectedChapters(): Set<PersonalizedChapter.Chapter> = selectedChapters

/** The list's read of its observed state; observeAsState's state is a MutableState underneath. */
@Suppress("UNCHECKED_CAST")
internal fun StateActionLambda(state: State<*>, kind: Int) =
    com.tellefen.android.auth.ui.navigation.loginSignup.StateActionLambda(state as MutableState<Any?>, kind)

/**
 * [questionTypeItemContent] as the plain four-argument item block the list wraps in its composable
 * lambda (LazyListContent kind 6): the content is a composable lambda already, which the wrapper
 * would call through a cast to four arguments that it fails.
 */
internal fun questionTypeItemBlock(
    items: List<com.tellefen.android.pastyearquestion.models.PersonalizedQuestionType>,
    fragment: QuestionTypesFragment,
): (androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {
    val content = questionTypeItemContent(items, fragment) as androidx.compose.runtime.internal.ComposableLambda
    return { scope, index, composer, changed -> content.invoke(scope, index, composer, changed) }
}
