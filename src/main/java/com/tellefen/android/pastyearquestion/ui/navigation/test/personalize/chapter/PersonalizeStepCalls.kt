package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import com.tellefen.android.pastyearquestion.models.PersonalizedPaper
import com.tellefen.android.pastyearquestion.models.PersonalizedQuestionType
import composehelpers.ComposerCalls

/** The line under a question type: how many questions of that type the choice holds. */
internal val PersonalizedQuestionType.description: String get() = "$count questions"

/** One year of the papers step: the year, then each paper with its checkbox (the selection). */
internal fun PapersFragment.renderPaper(item: PersonalizedPaper, composer: Composer, changed: Int) =
    ComposerCalls.run(composer) {
        Column {
            Text(item.year.toString(), style = MaterialTheme.typography.subtitle1)
            item.papers.orEmpty().forEach { paper ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = paper in viewModel.selectedPapers, onCheckedChange = { checked ->
                        viewModel.selectedPapers = if (checked) viewModel.selectedPapers + paper else viewModel.selectedPapers - paper
                    })
                    Text(paper.title)
                }
            }
        }
    }

/** The chapters chosen so far, in the call form the older chapter screen uses. */
internal fun ChaptersFragment.ChaptersViewModel.selectedChapters(): Set<com.tellefen.android.pastyearquestion.models.PersonalizedChapter.Chapter> = selectedChapters
