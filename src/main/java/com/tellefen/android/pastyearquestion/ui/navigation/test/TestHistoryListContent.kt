/*
 * Builds the whole test history LazyColumn: an optional mock-test header followed by nine paged
 * sections, each skipped when its force-hidden flag is set. The flags are the same MutableState
 * objects written by TestHistoryVisibilityCoroutine, and this class only reads them. Reading their
 * values while the list is built lets Compose rebuild the list when a section is hidden or shown
 * again. Every section except the mock header is handed to the fragment's addPagedItems along with
 * its paging list and title resource.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.tests.models.TestAnalysisSummary

/**
 * Implements (LazyListScope) -> Unit so an instance can be passed straight to a LazyColumn as its
 * content.
 */
class TestHistoryListContent(
    val fragment: TestsHistoryFragment,
    val mockTests: LazyPagingItems<TestAnalysisSummary>,
    val chapterWiseTests: LazyPagingItems<PastYearQuestionTest>,
    val chapterPersonalizedTests: LazyPagingItems<PastYearQuestionTest>,
    val paperTests: LazyPagingItems<PastYearQuestionTest>,
    val paperPersonalizedTests: LazyPagingItems<PastYearQuestionTest>,
    val subjectPersonalizedTest: LazyPagingItems<PastYearQuestionTest>,
    val topicTest: LazyPagingItems<PastYearQuestionTest>,
    val topicPersonalizedTest: LazyPagingItems<PastYearQuestionTest>,
    val bucketTest: LazyPagingItems<PastYearQuestionTest>,
    val bucketPersonalizedTest: LazyPagingItems<PastYearQuestionTest>,
    val forceHiddenMockTests: MutableState<Boolean>,
    val forceHiddenChapter: MutableState<Boolean>,
    val forceHiddenChapterPersonalized: MutableState<Boolean>,
    val forceHiddenPaper: MutableState<Boolean>,
    val forceHiddenPaperPersonalized: MutableState<Boolean>,
    val forceHiddenSubjectPersonalized: MutableState<Boolean>,
    val forceHiddenTopic: MutableState<Boolean>,
    val forceHiddenTopicPersonalized: MutableState<Boolean>,
    val forceHiddenBucket: MutableState<Boolean>,
    val forceHiddenBucketPersonalized: MutableState<Boolean>,
) : (LazyListScope) -> Unit {

    /**
     * Sections are emitted in a fixed order, mock tests first and bucket personalized last;
     * reordering the if blocks reorders the screen.
     */
    override operator fun invoke(listScope: LazyListScope) {
        if (!forceHiddenMockTests.value) {
            val headerItem = TestHistoryHeaderItem(mockTests, fragment)
            // The title's resource ID doubles as a stable item key. It never clashes with the
            // "no-tests" key, because the placeholder appears only when the mock flag is set, and
            // then this header is skipped.
            listScope.item(key = R.string.mock_tests_history_title) { headerItem(this) }
        }
        if (!forceHiddenChapter.value) {
            // The resource ID passed here is the section's title; the fragment decides how the
            // paged rows and the title are laid out.
            fragment.addPagedItems(listScope, chapterWiseTests, R.string.chapter_wise_tests_title)
        }
        if (!forceHiddenChapterPersonalized.value) {
            fragment.addPagedItems(listScope, chapterPersonalizedTests, R.string.chapter_personalized_tests_title)
        }
        if (!forceHiddenPaper.value) {
            fragment.addPagedItems(listScope, paperTests, R.string.tests_title)
        }
        if (!forceHiddenPaperPersonalized.value) {
            fragment.addPagedItems(listScope, paperPersonalizedTests, R.string.personal_paper_tests)
        }
        if (!forceHiddenSubjectPersonalized.value) {
            fragment.addPagedItems(listScope, subjectPersonalizedTest, R.string.personalized_subject_tests_title)
        }
        if (!forceHiddenTopic.value) {
            fragment.addPagedItems(listScope, topicTest, R.string.topic_wise_tests_title)
        }
        if (!forceHiddenTopicPersonalized.value) {
            fragment.addPagedItems(listScope, topicPersonalizedTest, R.string.topic_personalized_tests_title)
        }
        if (!forceHiddenBucket.value) {
            fragment.addPagedItems(listScope, bucketTest, R.string.bucket_wise_tests_title)
        }
        if (!forceHiddenBucketPersonalized.value) {
            fragment.addPagedItems(listScope, bucketPersonalizedTest, R.string.bucket_personalized_tests_title)
        }
        // Every section is hidden, so show the empty placeholder instead
        if ((forceHiddenSubjectPersonalized.value && forceHiddenTopic.value && forceHiddenChapter.value && forceHiddenChapterPersonalized.value && forceHiddenBucket.value && forceHiddenBucketPersonalized.value && forceHiddenMockTests.value && forceHiddenTopicPersonalized.value && forceHiddenPaper.value && forceHiddenPaperPersonalized.value)) {
            // All ten flags must be set, so one visible section, even one still loading,
            // suppresses the placeholder. For example, nine empty sections plus a mock list
            // holding one test show only the mock header.
            listScope.item(key = "no-tests", content = TestComposableSingletons.noTestsLambda)
        }
    }
}
