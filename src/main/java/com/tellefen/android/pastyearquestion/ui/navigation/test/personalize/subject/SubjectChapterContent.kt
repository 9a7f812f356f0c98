/*
 * Renders a subject group's chapters as a checklist, in the same layout as the paper checklist but
 * titled by the group and with h5 chapter labels. A header row shows the group title and a SELECT
 * ALL action. Each chapter row shows its title and a checkbox whose state comes from
 * selectedChapters. Changes leave only through onSelectAll and onChapterSelected.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.models.PersonalizedChapter

@Composable
internal fun SubjectChapterContent(
	data: PersonalizedChapter,
	selectedChapters: Set<PersonalizedChapter.Chapter>,
	onSelectAll: () -> Unit,
	onChapterSelected: (Boolean, PersonalizedChapter.Chapter) -> Unit,
) {
	Column(
		modifier =
			Modifier
				.fillMaxWidth(1f)
				.padding(16.dp),
		verticalArrangement = Arrangement.spacedBy(8.dp),
	) {
		Row(
			modifier = Modifier.fillMaxWidth(1f),
			horizontalArrangement = Arrangement.spacedBy(8.dp),
			verticalAlignment = Alignment.CenterVertically,
		) {
			Text(
				modifier = Modifier.weight(1f, true),
				text = data.group?.title.orEmpty(),
				style = MaterialTheme.typography.h6,
			)
			// Only reports the tap. Deciding which chapters become selected is left to the caller.
			Text(
				modifier =
					Modifier.clickable { onSelectAll() },
				text = "SELECT ALL",
				style =
					MaterialTheme.typography.caption.copy(
						color = MaterialTheme.colors.primary,
						fontWeight = FontWeight.Bold,
					),
			)
		}
		// A null chapter list shows only the header. The key includes the selected set, so each
		// row is rebuilt as new whenever the selection changes.
		data.chapters.orEmpty().forEach { chapter ->
			key(chapter, selectedChapters) {
				Row(
					modifier =
						Modifier
							.fillMaxWidth(1f)
							.padding(start = 8.dp),
					horizontalArrangement = Arrangement.spacedBy(8.dp),
					verticalAlignment = Alignment.CenterVertically,
				) {
					// Medium emphasis: the higher alpha is used when the content color contrasts well with the theme
					val contentColor = LocalContentColor.current
					// Example: on a dark theme with white content (luminance 1), 1 < 0.5 is false,
					// so alpha falls to 0.6.
					val highContrast =
						if (MaterialTheme.colors.isLight) contentColor.luminance() > 0.5
						else contentColor.luminance() < 0.5
					CompositionLocalProvider(
						LocalContentAlpha provides if (highContrast) 0.74f else 0.6f,
					) {
						Text(
							modifier =
								Modifier
									.weight(1f, true),
							text = chapter.title,
							style = MaterialTheme.typography.h5,
						)
					}

					// The callback receives the checkbox's requested new state, not its current
					// one, together with the chapter of this row.
					Checkbox(
						checked = chapter in selectedChapters,
						onCheckedChange = {
							onChapterSelected(it, chapter)
						},
					)
				}
			}
		}
	}
}
