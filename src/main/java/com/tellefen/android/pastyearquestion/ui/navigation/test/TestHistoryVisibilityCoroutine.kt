/*
 * Recomputes each section's force-hidden flag from its paging load state and writes it into the
 * same MutableState objects that TestHistoryListContent reads. The invoke signature fits a
 * suspending block that takes a CoroutineScope, but the body never suspends or loops. Each call
 * takes one snapshot of the ten lists and returns, so it has to be invoked again whenever load
 * states or item counts change. Every flag is set to true or false on each call, so a section
 * hidden earlier reappears once its list gains items.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.tests.models.TestAnalysisSummary
import kotlinx.coroutines.CoroutineScope

/**
 * Hides every section whose list has finished loading, reached its end and holds no items.
 */
class TestHistoryVisibilityCoroutine(
    val chapterWiseTests: LazyPagingItems<PastYearQuestionTest>,
    val chapterPersonalizedTests: LazyPagingItems<PastYearQuestionTest>,
    val paperTests: LazyPagingItems<PastYearQuestionTest>,
    val paperPersonalizedTests: LazyPagingItems<PastYearQuestionTest>,
    val subjectPersonalizedTest: LazyPagingItems<PastYearQuestionTest>,
    val mockTests: LazyPagingItems<TestAnalysisSummary>,
    val topicTest: LazyPagingItems<PastYearQuestionTest>,
    val topicPersonalizedTest: LazyPagingItems<PastYearQuestionTest>,
    val bucketTest: LazyPagingItems<PastYearQuestionTest>,
    val bucketPersonalizedTest: LazyPagingItems<PastYearQuestionTest>,
    val forceHiddenChapter: MutableState<Boolean>,
    val forceHiddenChapterPersonalized: MutableState<Boolean>,
    val forceHiddenPaper: MutableState<Boolean>,
    val forceHiddenPaperPersonalized: MutableState<Boolean>,
    val forceHiddenSubjectPersonalized: MutableState<Boolean>,
    val forceHiddenMockTests: MutableState<Boolean>,
    val forceHiddenTopic: MutableState<Boolean>,
    val forceHiddenTopicPersonalized: MutableState<Boolean>,
    val forceHiddenBucket: MutableState<Boolean>,
    val forceHiddenBucketPersonalized: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The constructor lists mockTests after subjectPersonalizedTest, unlike
     * TestHistoryListContent, so positional arguments must follow this class's own order.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A section is hidden only when all three conditions hold: refresh has finished, no more
        // pages can be appended, and zero items are loaded. While refresh is Loading the result is
        // false and the section stays visible; NotLoading with end reached and itemCount 0 gives
        // true.
        val chapterHidden = (chapterWiseTests.loadState.refresh is LoadState.NotLoading && chapterWiseTests.loadState.append.endOfPaginationReached && chapterWiseTests.itemCount < 1)
        forceHiddenChapter.value = chapterHidden
        val chapterPersonalizedHidden = (chapterPersonalizedTests.loadState.refresh is LoadState.NotLoading && chapterPersonalizedTests.loadState.append.endOfPaginationReached && chapterPersonalizedTests.itemCount < 1)
        forceHiddenChapterPersonalized.value = chapterPersonalizedHidden
        // A failed refresh is LoadState.Error rather than NotLoading, so a section whose load
        // errored stays visible instead of being hidden.
        val paperHidden = (paperTests.loadState.refresh is LoadState.NotLoading && paperTests.loadState.append.endOfPaginationReached && paperTests.itemCount < 1)
        forceHiddenPaper.value = paperHidden
        val paperPersonalizedHidden = (paperPersonalizedTests.loadState.refresh is LoadState.NotLoading && paperPersonalizedTests.loadState.append.endOfPaginationReached && paperPersonalizedTests.itemCount < 1)
        forceHiddenPaperPersonalized.value = paperPersonalizedHidden
        val subjectPersonalizedHidden = (subjectPersonalizedTest.loadState.refresh is LoadState.NotLoading && subjectPersonalizedTest.loadState.append.endOfPaginationReached && subjectPersonalizedTest.itemCount < 1)
        forceHiddenSubjectPersonalized.value = subjectPersonalizedHidden
        // The same rule decides the mock flag, which in TestHistoryListContent removes the whole
        // header, title and caption included, not just its row.
        val mockTestsHidden = (mockTests.loadState.refresh is LoadState.NotLoading && mockTests.loadState.append.endOfPaginationReached && mockTests.itemCount < 1)
        forceHiddenMockTests.value = mockTestsHidden
        val topicHidden = (topicTest.loadState.refresh is LoadState.NotLoading && topicTest.loadState.append.endOfPaginationReached && topicTest.itemCount < 1)
        forceHiddenTopic.value = topicHidden
        val topicPersonalizedHidden = (topicPersonalizedTest.loadState.refresh is LoadState.NotLoading && topicPersonalizedTest.loadState.append.endOfPaginationReached && topicPersonalizedTest.itemCount < 1)
        forceHiddenTopicPersonalized.value = topicPersonalizedHidden
        val bucketHidden = (bucketTest.loadState.refresh is LoadState.NotLoading && bucketTest.loadState.append.endOfPaginationReached && bucketTest.itemCount < 1)
        forceHiddenBucket.value = bucketHidden
        // The last of the ten flags; a later section added to the list needs its own flag computed
        // here and read in TestHistoryListContent, or it will never be hidden.
        val bucketPersonalizedHidden = (bucketPersonalizedTest.loadState.refresh is LoadState.NotLoading && bucketPersonalizedTest.loadState.append.endOfPaginationReached && bucketPersonalizedTest.itemCount < 1)
        forceHiddenBucketPersonalized.value = bucketPersonalizedHidden
    }
}
