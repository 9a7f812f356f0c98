/*
 * Draws one selectable subject card in a lazy list. The card shows the subject at the given index
 * with an optional 40 dp image and its title. A primary-colored border marks the card as selected.
 * The selection is the view model's subjects value. This class reads it through the State passed
 * in and writes a fresh list on each tap, so each tap switches the card between selected and
 * unselected.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.h
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.R
import exam.content.Subject
import imaging.resizedImageUrl

class SubjectItemContent(
    private val items: List<Subject>,
    private val viewModel: MultipleSubjectsFragment.ViewModel,
    private val selectedSubjects: State<List<Subject>>
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside the bounds of items.
        val data = items[index]
        // Keyed on the current selection list, so membership is recomputed whenever the selection
        // changes.
        val selected = remember(selectedSubjects.value) {
            derivedStateOf {
                selectedSubjects.value.contains(data)
            }
        }
        // Selected cards get a 2 dp border in the primary color; unselected cards have no border.
        val border: BorderStroke? = if (selected.value) {
            BorderStroke(
                2.dp,
                colorResource(
                    R.color.primary,
                )
            )
        } else {
            null
        }
        Card(
            onClick = {
                // Tapping a subject toggles its membership in the selection
                if (selected.value) {
                    // Removes the first equal entry from a copy, then assigns the copy so the
                    // state holder receives a new list value.
                    viewModel.subjects.value =
                        selectedSubjects.value.toMutableList().apply {
                            remove(data)
                        }
                } else {
                    // The add does not check for duplicates; this branch only runs when the
                    // subject is not already contained.
                    viewModel.subjects.value =
                        selectedSubjects.value.toMutableList().apply {
                            add(data)
                        }
                }
            },
            modifier = Modifier.fillMaxWidth(),
            border = border,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val image = data.image
                // Subjects without an image show only their title.
                if (image != null) {
                    h(
                        data.image?.let { resizedImageUrl(it, 40) },
                        Modifier.size(40.dp),
                    )
                }
                Text(
                    text = data.title,
                    style = MaterialTheme.typography.h6,
                )
            }
        }
    }
}
