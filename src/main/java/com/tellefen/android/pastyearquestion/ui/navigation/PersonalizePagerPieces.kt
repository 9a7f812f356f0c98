package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.tellefen.android.core.models.QuestionType
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import composehelpers.ComposerCalls
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The personalize pager's pieces under the names its page and screen content call them
 * (PersonalizePagerContent, PersonalizePagerContent2): a page's papers card, its load, and the
 * paper card in its composer form.
 */

/**
 * A page's papers card ([PersonalizePagerContent]'s first card): [PersonalizeContent] over the
 * page's years and papers, the chosen papers and question types, and the number of papers, which
 * runs [onSelectionChanged] when the select-all box changes the chosen papers.
 */
class PersonalizeFirstCardContent(
    private val onSelectionChanged: Function0<*>,
    private val years: MutableState<*>,
    private val selectedPapers: MutableState<*>,
    private val fragment: PersonalizeFragment,
    private val page: Int,
    private val selectedTypes: MutableState<*>,
    private val paperCount: MutableIntState,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = ComposerCalls.run(composer) {
        PersonalizeContent(
            onSelectionChanged as () -> Unit,
            years as MutableState<List<Pair<Int, List<Pair<String, Int>>>>?>,
            selectedPapers as MutableState<List<String>>,
            fragment,
            page,
            selectedTypes as MutableState<List<QuestionType>>,
            paperCount,
        )
    }
}

/**
 * A page's load, run when its [section] changes: the section's years and papers, all chosen, and
 * their number, then its question types, all chosen ([PapersLoadingCoroutine]).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun PersonalizeLoadEffect(
    section: PastYearQuestionGroup,
    years: MutableState<*>,
    selectedPapers: MutableState<*>,
    paperCount: MutableIntState,
    selectedTypes: MutableState<*>,
    types: MutableState<*>,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    PapersLoadingCoroutine(
        section,
        years as MutableState<List<Pair<Int, List<Pair<String, Int>>>>?>,
        selectedPapers as MutableState<List<String>>,
        paperCount,
        selectedTypes as MutableState<List<QuestionType>>,
        types as MutableState<List<QuestionType>>,
    ).run()
}

/** [PaperPager] in the composer form the screen content calls it by ([tabs] the section tabs). */
fun PaperPager(
    paperState: PagerState,
    items: List<PastYearQuestionGroup>,
    state: PersonalizeFragment.ViewModel.State,
    tabs: Any,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = ComposerCalls.run(composer) {
    PaperPager(paperState, items, state, ComposerCalls.slot<@Composable () -> Unit>(tabs))
}
