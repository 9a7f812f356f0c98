/*
 * Offers two entry points that wrap a checklist in a full-width Surface: one for a subject's
 * chapters and one for a year's papers. Both only pass the data and callbacks on to the content
 * composables.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tellefen.android.pastyearquestion.models.PersonalizedChapter
import com.tellefen.android.pastyearquestion.models.PersonalizedPaper

object ChapterSelector {
	@Composable
	fun SubjectChapterPicker(
		data: PersonalizedChapter,
		selectedChapters: Set<PersonalizedChapter.Chapter>,
		selectChapter: (Boolean, PersonalizedChapter.Chapter) -> Unit,
		onSelectAll: () -> Unit,
	) {
		Surface(
			modifier = Modifier.fillMaxWidth(1f),
		) {
			// The arguments are positional and follow SubjectChapterContent's parameter order,
			// which puts onSelectAll before the chapter callback, the reverse of this function's
			// own parameters.
			SubjectChapterContent(data, selectedChapters, onSelectAll, selectChapter)
		}
	}

	@Composable
	fun ChapterPicker(
		data: PersonalizedPaper,
		selectedChapters: Set<PersonalizedPaper.Paper>,
		selectChapter: (Boolean, PersonalizedPaper.Paper) -> Unit,
		onSelectAll: () -> Unit,
	) {
		Surface(
			modifier = Modifier.fillMaxWidth(1f),
		) {
			ChapterContent(
				data = data,
				selectedChapters = selectedChapters,
				onSelectAll = onSelectAll,
				onChapterSelected = selectChapter,
			)
		}
	}
}
