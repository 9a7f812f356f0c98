/*
 * Draws a chip label for a test series section: its title as text with 8 dp horizontal padding,
 * callable only inside a RowScope.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.tests.models.TestSeriesSection

@Composable
fun RowScope.ChipContent(
    mockTest: TestSeriesSection,
) {
    Text(
        text = mockTest.title,
        modifier = Modifier
            .padding(horizontal = 8.dp),
    )
}
