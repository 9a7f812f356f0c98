/*
 * Draws a 5 dp segmented progress bar whose Row segments get widths in proportion to their
 * weights. Nothing is drawn when segments is null or expected is not positive. When modifier
 * equals "default", the bar shows a primary-colored part weighted by expected and a faint part
 * weighted by unattempted. Any other value splits the bar into correct, incorrect and unattempted
 * segments in their resource colors.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.statistics.TopicStatistics
import com.tellefen.android.pastyearquestion.R

class ProgressBarSegments(
    val segments: TopicStatistics?,
    val expected: Int,
    val modifier: String
) :
    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        int: Int
    ) {
        composehelpers.ComposerCalls.run(composer) {
        val st = segments
        if (st != null) {
            if (expected > 0) {
                // Example: expected 4 and unattempted 6 give a bar that is 40% primary and 60%
                // primary at 12% alpha.
                if (modifier == "default") {
                    Row {
                        Spacer(
                            modifier = Modifier
                                .background(MaterialTheme.colors.primary, RectangleShape)
                                .height(5.dp)
                                .weight(expected.toFloat(), true)
                        )
                        // A zero count is left out rather than given weight 0, since Compose
                        // rejects a weight that isn't positive; expected needs no such guard
                        // because it was checked above.
                        if (st.unattempted > 0) Spacer(
                            modifier = Modifier
                                .background(
                                    MaterialTheme.colors.primary.copy(0.12f),
                                    RectangleShape
                                )
                                .height(5.dp)
                                .weight(st.unattempted.toFloat(), true)
                        )
                    }
                } else {
                    Row {
                        // Example: correct 3, incorrect 1 and unattempted 6 give widths of 30%,
                        // 10% and 60%; with all three at 0 the Row is empty.
                        if (st.correct > 0) Spacer(
                            modifier = Modifier
                                .background(colorResource(R.color.correct), RectangleShape)
                                .height(5.dp)
                                .weight(st.correct.toFloat(), true)
                        )
                        if (st.incorrect > 0) Spacer(
                            modifier = Modifier
                                .background(colorResource(R.color.incorrect), RectangleShape)
                                .height(5.dp)
                                .weight(st.incorrect.toFloat(), true)
                        )
                        if (st.unattempted > 0) Spacer(
                            modifier = Modifier
                                .background(colorResource(R.color.unattempted).copy(0.12f), RectangleShape)
                                .height(5.dp)
                                .weight(st.unattempted.toFloat(), true)
                        )
                    }
                }
            }
        }
        }
    }
}
