/*
 * Renders one row of the chapter's bucket list. It takes the bucket at the given index, finds that
 * bucket's statistics by metaId, and passes both to BucketCard along with a test action and a
 * practice action. Both actions are kept in composer slots. They are rebuilt only when the bucket,
 * the fragment or the chapter state changes, so the card gets the same action objects across
 * recompositions.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterFragment.BucketsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterFragment.ChapterViewModel.ChapterUiState
import exam.content.QuestionBucket
import stats.TopicStatistics
import com.tellefen.android.pastyearquestion.ui.navigation.NavigationComposablesKt.TestPracticeCard as BucketCard

class BucketsItemContent(
    val items: List<QuestionBucket>,
    val statsByKey: Map<String, TopicStatistics>,
    val fragment: BucketsFragment,
    val chapterResource: State<UiState<ChapterUiState, ServiceException>>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        @Suppress("NAME_SHADOWING") var changed = changed
        // The bits under 6 and 48 record whether the item and the index changed. When those bits
        // are unset, they are filled from the composer: 4 or 32 mean changed, and 2 or 16 mean
        // unchanged.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changedInstance(item)) 4 else 2
        }
        if ((changed and 48) == 0) {
            changed = changed or if (composer.changed(index)) 32 else 16
        }
        // The row is skipped only when the masked value is 146 and the composer is skipping. That
        // needs item and index marked unchanged (2 and 16), bit 128 set and bit 1 clear. For
        // example, 18 alone never skips.
        if ((changed and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val bucket = items[index]
            composer.startReplaceGroup(709716157)
            // This is null when no statistics are keyed by this bucket's metaId, and the card then
            // receives that null.
            val statistics = statsByKey[bucket.metaId]
            composer.startReplaceGroup(577117993)
            val testChanged = composer.changed(bucket) or composer.changed(fragment) or composer.changedInstance(chapterResource)
            var rememberedTest = composer.rememberedValue()
            if (testChanged || rememberedTest == Composer.Empty) {
                rememberedTest = BucketTestClickAction(fragment, bucket, chapterResource)
                composer.updateRememberedValue(rememberedTest)
            }
            val onTestClick = rememberedTest as () -> Unit
            composer.endReplaceGroup()
            // The practice action gets its own group, so its slot stays apart from the test
            // action's slot.
            composer.startReplaceGroup(577086609)
            val practiceChanged = composer.changed(bucket) or composer.changed(fragment) or composer.changedInstance(chapterResource)
            var rememberedPractice = composer.rememberedValue()
            if (practiceChanged || rememberedPractice == Composer.Empty) {
                rememberedPractice = BucketPracticeAction(fragment, bucket, chapterResource)
                composer.updateRememberedValue(rememberedPractice)
            }
            val onPracticeClick = rememberedPractice as () -> Unit
            composer.endReplaceGroup()
            BucketCard(null, bucket, statistics, onTestClick, onPracticeClick, composer, 64)
            composer.endReplaceGroup()
        }
    }
}
