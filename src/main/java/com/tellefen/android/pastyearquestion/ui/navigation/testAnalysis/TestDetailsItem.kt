/*
 * Wraps the test details header in a full-width card for use as a lazy list item.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest

@Composable
internal fun LazyItemScope.TestDetailsItem(test: PastYearQuestionTest) {
        // The rectangular shape gives the card square corners, so it spans the list edge to edge
        // like a header.
        Card(modifier = Modifier.fillMaxWidth(), shape = RectangleShape) {
            TestDetailsContent(test)
        }
    }
