/*
 * Renders the question-report choices as a vertical list. It reads the list from uiState's data,
 * builds one clickable row per ReportType, and writes the tapped item into selectedQuestion, which
 * the other dialog slots read. Each row shows a rendered image, the title and a themed details
 * block. Reading uiState.value during composition ties the list to that state.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.h
import androidx.compose.ui.unit.dp
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.compose.ThemedBackground
import com.tellefen.android.pastyearquestion.models.ReportType
import app.settings.HtmlFormat
import composehelpers.h

class QuestionListContent(
    val uiState: State<UiState<*, *>>,
    val selectedQuestion: MutableState<ReportType?>,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {

            //question list
            @Suppress("UNCHECKED_CAST")
            val items = uiState.value.data as List<ReportType>? ?: emptyList()
            // The data is cast without checking its element types. Null data becomes an empty
            // list, so the column renders no rows.
            for (item in items) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .clickable {
                            // Selection only writes shared state. Tapping the same item again
                            // stores the same value.
                            selectedQuestion.value = item
                        }
                        .padding(12.dp, 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The same size feeds both the render call and the width modifier, so the
                    // image and its slot stay 40dp.
                    val iconSize = 40.dp
                    h(
                        HtmlFormat.render(item.image, iconSize),
                        Modifier.width(iconSize)
                    )

                    // A weight of 1f gives this column all the width the icon leaves, so long
                    // titles wrap instead of pushing the row wider.
                    Column(
                        Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Text(
                            item.title
                        )

                        // The item is passed as is, so the details reflect the same ReportType
                        // shown in the title.
                        ThemedBackground(ReportTypeDetails(item))
                    }

                }
            }
        }
    }
}
