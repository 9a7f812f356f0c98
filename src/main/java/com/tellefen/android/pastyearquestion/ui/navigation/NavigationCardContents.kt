@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import composehelpers.ComposerCalls
import exam.content.QuestionBucket
import userdata.TopicStatistics

/*
 * The card contents and restart blocks of [NavigationComposablesKt]'s cards. Each card's content
 * is the composable of the same layout ([PersonalizeButtonsContent],
 * [PerformanceSection], [SectionHeaderContent]); each restart recomposes the card with the
 * caller's changed flags: the Java lambdas, except the performance card's, whose
 * lambda (`NavHostLambda` kind 0) stays out of the build with its other kinds.
 */

typealias PersonalizeButtonsRestart = ScreenContentLambda
typealias SectionHeaderRestart = ScreenTextLambda
typealias IconWithLabelRestart = VectorIconLambda

/** Recomposes [NavigationComposablesKt.TestPracticeButtons] (the performance card), as `NavHostLambda` kind 0 does. */
class PerformanceSectionRestart(
    private val modifier: Modifier?,
    private val stats: TopicStatistics?,
    private val onTakeTest: () -> Unit,
    private val onPractice: () -> Unit,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") mask: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        NavigationComposablesKt.TestPracticeButtons(modifier, stats, onTakeTest, onPractice, composer, updateChangedFlags(1))
}

/** A question bucket's card: its title, statistics, and the test and practice buttons. */
class PersonalizeButtonsCardContent(
    private val bucket: QuestionBucket?,
    private val stats: TopicStatistics?,
    private val onTakeTest: () -> Unit,
    private val onPractice: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposerCalls.run(composer) { PersonalizeButtonsContent(bucket!!, stats, onTakeTest, onPractice) }
        }
    }
}

/** A chapter's practice performance card: the statistics and the test and practice buttons. */
class PerformanceSectionCardContent(
    private val stats: TopicStatistics?,
    private val onTakeTest: () -> Unit,
    private val onPractice: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposerCalls.run(composer) { PerformanceSection(stats, onTakeTest, onPractice) }
        }
    }
}

/** An action card's content: the icon at [iconUrl], the [title] and its [description]. */
class SectionHeaderCardContent(
    private val iconUrl: String?,
    private val title: String?,
    private val description: String?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposerCalls.run(composer) { SectionHeaderContent(iconUrl!!, title!!, description!!) }
        }
    }
}

/** Composer.changed for a packed colour, as [NavigationComposablesKt.IconWithLabel] calls it. */
internal fun androidx.compose.runtime.Composer.i(value: Long): Boolean = changed(value)
