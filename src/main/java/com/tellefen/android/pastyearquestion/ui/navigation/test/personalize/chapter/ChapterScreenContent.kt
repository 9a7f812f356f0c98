/*
 * Builds the chapter selection screen from the view model's examState LiveData. The loading
 * overlay and error view take the raw state, and the error view offers a retry that calls
 * getPapers. Only on success does it show a list of the response's chapters, optionally preceded
 * by the out-of-syllabus checkbox row, above a choose-papers button. That button is enabled only
 * while selectedChapters() is non-empty.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import com.tellefen.android.design.views.LoadingOverlay
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.design.views.ErrorAction
import com.tellefen.android.design.views.ErrorContent
import com.tellefen.android.design.views.loadingOverlay
import com.tellefen.android.pastyearquestion.models.PersonalizedChaptersV2Response
import uistate.isSuccess

class ChapterScreenContent(private val fragment: ChaptersFragment) {
    @Composable
    operator fun invoke() {
        val vm = fragment.viewModel
        // observeAsState without an initial value yields null until the LiveData first holds a
        // value, and that null is passed on as is.
        val state = vm.examState.observeAsState()

        LoadingOverlay(Modifier.fillMaxSize(), state.value)

        ErrorContent(
            Modifier.fillMaxSize(),
            state.value,
            ErrorAction.Button(null, null, 2131951666, null, {
                vm.getPapers()
            })
        )

        if (isSuccess(state.value)) {
            // A non-null data value of another type throws ClassCastException here, while null
            // data gives a null response and an empty chapter list.
            val response = state.value?.data as PersonalizedChaptersV2Response?
            // Chapters of the loaded response, recomputed when the response changes
            val chapters = remember(response) {
                derivedStateOf {
                    (state.value?.data as PersonalizedChaptersV2Response?)?.chapters.orEmpty()
                }
            }
            // Keyed by response, so a new response re-reads the flag. A null response or null
            // options gives false and hides the checkbox row.
            val showOutOfSyllabusOption = remember(response) { mutableStateOf(response?.options?.outOfSyllabus == true) }

            Column(Modifier.fillMaxSize()) {
                LazyColumn(
                    Modifier.fillMaxWidth().weight(1f),
                    contentPadding = PaddingValues(vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    if (showOutOfSyllabusOption.value) {
                        // The checkbox row goes in as the first list item, ahead of all chapters.
                        item { ChaptersFragmentContentComposable(fragment)(this) }
                    }
                    val chapterList = chapters.value
                    // count equals chapterList.size, so every index passed to the row and
                    // content-type lambdas is in range. For example, 5 chapters give indices 0 to
                    // 4.
                    items(
                        count = chapterList.size,
                        contentType = ChapterItemContentLambda(ChapterContentTypeFunction, chapterList)
                    ) { index ->
                        ChapterListItemsLambda(chapterList, fragment)(this, index)
                    }
                }

                // enabled is read from selectedChapters() each time this block recomposes.
                OutlinedButton(
                    onClick = fragment::choosePapers,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    enabled = vm.selectedChapters().isNotEmpty(),
                    shape = CircleShape,
                    content = ChoosePapersButtonLambdas.choosePapersLambda
                )
            }
        }
    }
}
