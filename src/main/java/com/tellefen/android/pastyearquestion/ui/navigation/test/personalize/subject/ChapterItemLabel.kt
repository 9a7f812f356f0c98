/*
 * Draws a paper's title as a Text that is weighted to fill the remaining width of the enclosing
 * Row.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tellefen.android.pastyearquestion.models.PersonalizedPaper

/**
 * Declared on RowScope so that the weight modifier is available.
 */
@Composable
internal fun RowScope.ChapterItemLabel(
	chapter: PersonalizedPaper.Paper,
) {
	Text(
		modifier =
			Modifier
				.weight(1f, true),
		text = chapter.title,
	)
}
