package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tellefen.android.pastyearquestion.ui.navigation.SubjectStatisticsFragment.StatisticsViewModel.Group
import exam.content.Chapter

/*
 * The subject statistics' list form (SubjectStatsContent, SubjectStatsScreenContent) joined to the
 * fragment's members: a group's card and a chapter's statistics row.
 */

/** A group's card content: its header and one statistics row per chapter. */
class SubjectStatsItemContent(
    private val group: Group,
    private val fragment: SubjectStatisticsFragment,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = SubjectStatsScreenContent(group, fragment)
}

/** A chapter's statistics row with no modifier of its own. */
@Composable
internal fun SubjectStatisticsFragment.ShowStatistics(modifier: Nothing?, chapter: Chapter) = ShowStatistics(chapter = chapter)
