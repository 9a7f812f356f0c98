/*
 * A composable lambda that shows a pair's two values as a caption-styled line; for example, the
 * pair (3, 7) gives From 3 to 7.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class RangeLabelContent(
    private val range: Pair<Long, Long>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(
            text = "From ${range.first} to ${range.second}",
            style = MaterialTheme.typography.caption
        )
    }

}
