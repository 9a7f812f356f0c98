package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.tests.models.TestAnalysisSummary

/** [TestHistoryListContent] under the argument names the tests history ([TestsHistoryContent]) passes (the
 * mock tests' list typed by its pager).
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun TestHistoryListContent(
    testsHistoryFragment: TestsHistoryFragment,
    mockTestPagingItems: LazyPagingItems<*>,
    chapterWiseTestPagingItems: LazyPagingItems<PastYearQuestionTest>,
    chapterWisePersonalizedTestPagingItems: LazyPagingItems<PastYearQuestionTest>,
    topicWiseTestPagingItems: LazyPagingItems<PastYearQuestionTest>,
    topicWisePersonalizedTestPagingItems: LazyPagingItems<PastYearQuestionTest>,
    bucketWiseTestPagingItems: LazyPagingItems<PastYearQuestionTest>,
    bucketWisePersonalizedTestPagingItems: LazyPagingItems<PastYearQuestionTest>,
    subjectWisePersonalizedTestPagingItems: LazyPagingItems<PastYearQuestionTest>,
    paperWiseTestPagingItems: LazyPagingItems<PastYearQuestionTest>,
    paperWisePersonalizedTestPagingItems: LazyPagingItems<PastYearQuestionTest>,
    forceHiddenChapterWiseTest: MutableState<Boolean>,
    forceHiddenChapterWisePersonalizedTest: MutableState<Boolean>,
    forceHiddenPaperWiseTest: MutableState<Boolean>,
    forceHiddenTopicWisePersonalizedTest: MutableState<Boolean>,
    forceHiddenBucketWiseTest: MutableState<Boolean>,
    forceHiddenBucketWisePersonalizedTest: MutableState<Boolean>,
    forceHiddenMockTest: MutableState<Boolean>,
    forceHiddenTopicWiseTest: MutableState<Boolean>,
    forceHiddenPaperWisePersonalizedTest: MutableState<Boolean>,
    forceHiddenSubjectWisePersonalizedTest: MutableState<Boolean>,
) = TestHistoryListContent(
    fragment = testsHistoryFragment,
    mockTests = mockTestPagingItems as LazyPagingItems<TestAnalysisSummary>,
    chapterWiseTests = chapterWiseTestPagingItems,
    chapterPersonalizedTests = chapterWisePersonalizedTestPagingItems,
    paperTests = paperWiseTestPagingItems,
    paperPersonalizedTests = paperWisePersonalizedTestPagingItems,
    subjectPersonalizedTest = subjectWisePersonalizedTestPagingItems,
    topicTest = topicWiseTestPagingItems,
    topicPersonalizedTest = topicWisePersonalizedTestPagingItems,
    bucketTest = bucketWiseTestPagingItems,
    bucketPersonalizedTest = bucketWisePersonalizedTestPagingItems,
    forceHiddenMockTests = forceHiddenMockTest,
    forceHiddenChapter = forceHiddenChapterWiseTest,
    forceHiddenChapterPersonalized = forceHiddenChapterWisePersonalizedTest,
    forceHiddenPaper = forceHiddenPaperWiseTest,
    forceHiddenPaperPersonalized = forceHiddenPaperWisePersonalizedTest,
    forceHiddenSubjectPersonalized = forceHiddenSubjectWisePersonalizedTest,
    forceHiddenTopic = forceHiddenTopicWiseTest,
    forceHiddenTopicPersonalized = forceHiddenTopicWisePersonalizedTest,
    forceHiddenBucket = forceHiddenBucketWiseTest,
    forceHiddenBucketPersonalized = forceHiddenBucketWisePersonalizedTest,
)
