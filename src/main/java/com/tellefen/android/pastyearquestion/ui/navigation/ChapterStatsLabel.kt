/*
 * Renders a one-line, clickable caption of one chapter's yearly stats, followed by an optional
 * signed and colored change figure. Tapping the caption passes navigator to
 * chaptersFragment.openChapter. Instances are built first and then called as composables through
 * invoke.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.clickable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.tellefen.android.pastyearquestion.R
import exam.content.Chapter

class ChapterStatsLabel(
    val chaptersFragment: ChaptersFragment,
    val navigator: Chapter,
    val chapterStats: Chapter.PYQYearStats?,
    val deltaPercent: Pair<Int, Double>?
)
{
    @Composable
    operator fun invoke()
    {
        // The lambda captures navigator, so each label opens the chapter it was built with.
        val intent: () -> Unit = { chaptersFragment.openChapter(navigator) }

        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(fontWeight = FontWeight.Medium)
                ) {
                    // If chapterStats is null, this and the following templates print the text
                    // null in place of each value.
                    append("${chapterStats?.year}:")
                }
                append(" Total: ${chapterStats?.total}")
                append(" Avg: ${chapterStats?.avg}")
                append(" Weightage: ${chapterStats?.weightage}%")
                // When deltaPercent is null nothing is appended, and a second value of zero or
                // below is also skipped.
                deltaPercent?.let {
                    // For example, Pair(0, 3.0) appends " +3.0%" in the normal color, while
                    // Pair(1, 12.5) appends " -12.5%" in the trend-down color, since any first
                    // value other than 0 counts as a drop.
                    if (it.second > 0) {
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(
                                    if (it.first == 0) R.color.normal_text_color
                                    else R.color.delta_trend_down
                                )
                            )
                        ) {
                            append(" ${if (it.first == 0) "+" else "-"}${it.second}%")
                        }
                    }
                }
            },
            modifier = Modifier.clickable(
                onClick = intent,
            ),
            style = MaterialTheme.typography.caption
        )
    }

}
