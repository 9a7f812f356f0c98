package com.tellefen.android.syllabus.ui.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.ui.platform.ComposeView
import com.tellefen.android.core.ui.UiState
import model.Syllabus

/**
 * The rows of the syllabus list, typed for a LazyColumn (the syllabus branch of the shared
 * `pastyearquestion.ui.navigation.NavigationLambda` router builds the same rows untyped): six
 * placeholder cards while loading, then one card per syllabus of [result].
 */
internal fun syllabusListItems(
    result: UiState<List<Syllabus>, *>,
    fragment: SyllabusListFragment,
    composeView: ComposeView,
): LazyListScope.() -> Unit = {
    if (q_2.D(result.state)) items(6, itemContent = SyllabusListComposables.placeholderItemContent)
    val syllabi = result.data.orEmpty()
    items(
        syllabi.size,
        key = { syllabi[it].id },
        contentType = { NullContentTypeLambda(syllabi[it]) },
    ) { index ->
        SyllabusItemsRenderer(syllabi, index, fragment, composeView)
    }
}
