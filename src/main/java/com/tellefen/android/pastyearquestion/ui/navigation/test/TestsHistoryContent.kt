/*
 * Builds a scrolling screen of test-history sections, one paged list per test category, and hides
 * sections whose first load has not settled within a short wait. Ten paging flows are created once
 * and remembered: nine come from the view model's getTestsPager by a category string, and one, for
 * mock tests, comes from a Pager cached in the view model's scope. Each flow is paired with a
 * remembered Boolean state, and the flows and states go together into TestHistoryListContent,
 * which supplies the LazyColumn content. A LaunchedEffect keyed on every snapshot list reads the
 * load states, waits two seconds and then sets the flags of sections that were still loading,
 * while any section holding items has its flag cleared.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginLazyValues
import kotlinx.coroutines.delay
import shared.ChannelHolder

/**
 * Serves as a composable body that takes the Composer and change bits directly; the fragment's
 * viewModel.value is the source of every pager below.
 */
class TestsHistoryContent(val testsHistoryFragment: TestsHistoryFragment) :
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // When the low two change bits equal 2 and the composer reports it may skip, the whole
        // group is skipped and its earlier output stays on screen.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composehelpers.ComposerCalls.run(composer) {
        // remember with no keys creates each pager flow only on the first composition of this
        // group, so recompositions reuse the same flow; collectAsLazyPagingItems turns it into
        // LazyPagingItems whose itemCount, loadState and itemSnapshotList are read further down.
        val chapterWiseTestPagingItems =
            remember { testsHistoryFragment.viewModel.value.getTestsPager("chapterWise") }
                .collectAsLazyPagingItems()
        // Each category string yields a separate flow, so every section loads and pages on its own
        // and can be hidden on its own.
        val chapterWisePersonalizedTestPagingItems =
            remember { testsHistoryFragment.viewModel.value.getTestsPager("personalized") }
                .collectAsLazyPagingItems()
        val paperWiseTestPagingItems =
            remember { testsHistoryFragment.viewModel.value.getTestsPager("paperWise") }
                .collectAsLazyPagingItems()
        val paperWisePersonalizedTestPagingItems =
            remember { testsHistoryFragment.viewModel.value.getTestsPager("paperWisePersonalized") }
                .collectAsLazyPagingItems()
        val subjectWisePersonalizedTestPagingItems =
            remember { testsHistoryFragment.viewModel.value.getTestsPager("subjectWisePersonalized") }
                .collectAsLazyPagingItems()
        val topicWiseTestPagingItems =
            remember { testsHistoryFragment.viewModel.value.getTestsPager("topicWise") }
                .collectAsLazyPagingItems()
        val topicWisePersonalizedTestPagingItems =
            remember { testsHistoryFragment.viewModel.value.getTestsPager("topicWisePersonalized") }
                .collectAsLazyPagingItems()
        val bucketWiseTestPagingItems =
            remember { testsHistoryFragment.viewModel.value.getTestsPager("bucketWise") }
                .collectAsLazyPagingItems()
        val bucketWisePersonalizedTestPagingItems =
            remember { testsHistoryFragment.viewModel.value.getTestsPager("bucketWisePersonalized") }
                .collectAsLazyPagingItems()
        // The mock-test flow is built here instead of through getTestsPager; cachedIn on the view
        // model's scope keeps its loaded pages for as long as that scope lives, so a new collector
        // reuses them instead of starting a fresh load.
        val mockTestPagingItems =
            remember {
                val viewModel = testsHistoryFragment.viewModel.value
                Pager(ChannelHolder(), pagingSourceFactory = LoginLazyValues(16)).flow
                    .cachedIn(viewModel.viewModelScope)
            }.collectAsLazyPagingItems()

        // Every flag starts false; the effect below sets it to true to hide a section and clears
        // it again once that section has tests.
        val forceHiddenChapterWiseTest = remember { mutableStateOf(false) }
        val forceHiddenChapterWisePersonalizedTest = remember { mutableStateOf(false) }
        val forceHiddenPaperWiseTest = remember { mutableStateOf(false) }
        val forceHiddenPaperWisePersonalizedTest = remember { mutableStateOf(false) }
        val forceHiddenSubjectWisePersonalizedTest = remember { mutableStateOf(false) }
        val forceHiddenTopicWiseTest = remember { mutableStateOf(false) }
        val forceHiddenTopicWisePersonalizedTest = remember { mutableStateOf(false) }
        val forceHiddenBucketWiseTest = remember { mutableStateOf(false) }
        val forceHiddenBucketWisePersonalizedTest = remember { mutableStateOf(false) }
        // Each flag is its own MutableState so the effect can flip one section without touching
        // the others; the state objects keep their identity across recompositions, which is why
        // they need not be keys of the remember below.
        val forceHiddenMockTest = remember { mutableStateOf(false) }

        // The column fills the screen, with 8 dp between sections and 8 dp above and below the
        // list.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(vertical = 8.dp),
            content = remember(
                testsHistoryFragment,
                mockTestPagingItems,
                chapterWiseTestPagingItems,
                chapterWisePersonalizedTestPagingItems,
                topicWiseTestPagingItems,
                topicWisePersonalizedTestPagingItems,
                bucketWiseTestPagingItems,
                bucketWisePersonalizedTestPagingItems,
                subjectWisePersonalizedTestPagingItems,
                paperWiseTestPagingItems,
                paperWisePersonalizedTestPagingItems,
            ) {
                // The content lambda is remembered against the fragment and all ten
                // LazyPagingItems, so it is rebuilt only when one of those instances changes; the
                // flags are not keys, so setting a flag's value never rebuilds this lambda.
                TestHistoryListContent(
                    testsHistoryFragment = testsHistoryFragment,
                    mockTestPagingItems = mockTestPagingItems,
                    chapterWiseTestPagingItems = chapterWiseTestPagingItems,
                    chapterWisePersonalizedTestPagingItems = chapterWisePersonalizedTestPagingItems,
                    topicWiseTestPagingItems = topicWiseTestPagingItems,
                    topicWisePersonalizedTestPagingItems = topicWisePersonalizedTestPagingItems,
                    bucketWiseTestPagingItems = bucketWiseTestPagingItems,
                    bucketWisePersonalizedTestPagingItems = bucketWisePersonalizedTestPagingItems,
                    subjectWisePersonalizedTestPagingItems = subjectWisePersonalizedTestPagingItems,
                    paperWiseTestPagingItems = paperWiseTestPagingItems,
                    paperWisePersonalizedTestPagingItems = paperWisePersonalizedTestPagingItems,
                    forceHiddenChapterWiseTest = forceHiddenChapterWiseTest,
                    forceHiddenChapterWisePersonalizedTest = forceHiddenChapterWisePersonalizedTest,
                    forceHiddenPaperWiseTest = forceHiddenPaperWiseTest,
                    forceHiddenTopicWisePersonalizedTest = forceHiddenTopicWisePersonalizedTest,
                    forceHiddenBucketWiseTest = forceHiddenBucketWiseTest,
                    forceHiddenBucketWisePersonalizedTest = forceHiddenBucketWisePersonalizedTest,
                    forceHiddenMockTest = forceHiddenMockTest,
                    forceHiddenTopicWiseTest = forceHiddenTopicWiseTest,
                    forceHiddenPaperWisePersonalizedTest = forceHiddenPaperWisePersonalizedTest,
                    forceHiddenSubjectWisePersonalizedTest = forceHiddenSubjectWisePersonalizedTest,
                )
            }
        )

        // Observe paging data changes and force-hide sections that stay empty
        val lifecycleOwner = LocalLifecycleOwner.current

        // A change in any listed snapshot list cancels the running effect, including its pending
        // delay, and starts it again. The bucket-wise snapshot lists are among the keys as well,
        // so their changes restart it too.
        LaunchedEffect(
            lifecycleOwner,
            chapterWiseTestPagingItems.itemSnapshotList,
            chapterWisePersonalizedTestPagingItems.itemSnapshotList,
            paperWiseTestPagingItems.itemSnapshotList,
            paperWisePersonalizedTestPagingItems.itemSnapshotList,
            subjectWisePersonalizedTestPagingItems.itemSnapshotList,
            mockTestPagingItems.itemSnapshotList,
            topicWiseTestPagingItems.itemSnapshotList,
            topicWisePersonalizedTestPagingItems.itemSnapshotList,
            bucketWiseTestPagingItems.itemSnapshotList,
            bucketWisePersonalizedTestPagingItems.itemSnapshotList
        ) {
            // Check if all paging data have completed initial load
            val testItemMap = listOf(
                "forceHiddenChapterWiseTest" to Pair(
                    chapterWiseTestPagingItems,
                    forceHiddenChapterWiseTest
                ),
                "forceHiddenChapterWisePersonalizedTest" to Pair(
                    chapterWisePersonalizedTestPagingItems,
                    forceHiddenChapterWisePersonalizedTest
                ),
                "forceHiddenPaperWiseTest" to Pair(
                    paperWiseTestPagingItems,
                    forceHiddenPaperWiseTest
                ),
                "forceHiddenPaperWisePersonalizedTest" to Pair(
                    paperWisePersonalizedTestPagingItems,
                    forceHiddenPaperWisePersonalizedTest
                ),
                "forceHiddenSubjectWisePersonalizedTest" to Pair(
                    subjectWisePersonalizedTestPagingItems,
                    forceHiddenSubjectWisePersonalizedTest
                ),
                "forceHiddenMockTest" to Pair(mockTestPagingItems, forceHiddenMockTest),
                "forceHiddenTopicWiseTest" to Pair(
                    topicWiseTestPagingItems, forceHiddenTopicWiseTest
                ),
                "forceHiddenTopicWisePersonalizedTest" to Pair(
                    topicWisePersonalizedTestPagingItems,
                    forceHiddenTopicWisePersonalizedTest
                ),
                "forceHiddenBucketWiseTest" to Pair(bucketWiseTestPagingItems, forceHiddenBucketWiseTest),
                "forceHiddenBucketWisePersonalizedTest" to Pair(
                    bucketWisePersonalizedTestPagingItems,
                    forceHiddenBucketWisePersonalizedTest
                ),
            )

            // Holds the names of sections whose load was still in progress when this run of the
            // effect began; each name must match a when branch below exactly, because a name with
            // no matching branch sets no flag.
            val testItemMapNeedKeyToRemove = mutableSetOf<String>()
            testItemMap.forEach { testItemCollection ->
                val (_, paginations) = testItemCollection
                val (paging, forceShown) = paginations
                // Worked case: itemCount 0 with refresh Loading gives false, while itemCount 0
                // with refresh NotLoading gives true even though the section is empty, so an empty
                // but loaded section never enters the set. A refresh Error falls through to the
                // append checks or to else, so it also counts as completed unless append is
                // Loading.
                val isInitialLoadCompleted = when {
                    // Has items in memory - definitely initialized
                    paging.itemCount > 0 -> {
                        // ensure state is updated
                        if (forceShown.value)
                        // a section with tests is shown, even one that
                        // was hidden earlier
                            forceShown.value = false
                        // Any section with at least one item counts as loaded, whatever its load
                        // states say.
                        true
                    }
                    // No items and currently loading - not completed yet
                    paging.loadState.refresh is LoadState.Loading -> false
                    // With no items, a running append also means the section has not settled yet.
                    paging.loadState.append is LoadState.Loading -> false
                    // No items and finished loading - data is empty, but still loaded
                    paging.loadState.refresh is LoadState.NotLoading -> true
                    paging.loadState.append is LoadState.NotLoading -> true
                    // Everything else - consider it as completed
                    else -> true
                }
                // The set is filled only during this check, so a section that settles afterwards
                // stays in the set for the rest of this run.
                if (!isInitialLoadCompleted)
                    testItemMapNeedKeyToRemove.add(testItemCollection.first)
            }

            // The wait gives slow sections two seconds to deliver items. If any snapshot list
            // changes in the meantime, the effect restarts and the set is rebuilt. For example, a
            // section still loading at 0 ms that shows its first items at 1500 ms restarts the
            // effect, hits itemCount > 0 and is not hidden. The collected flags are set only when
            // no snapshot list changes for the full 2000 ms.
            delay(2_000)
            // Sets each collected section's flag to true and leaves all other flags as they are,
            // so a flag set in an earlier run stays true until that section reports items.
            testItemMapNeedKeyToRemove.forEach { key ->
                when (key) {
                    "forceHiddenChapterWiseTest" -> forceHiddenChapterWiseTest.value = true
                    "forceHiddenChapterWisePersonalizedTest" -> forceHiddenChapterWisePersonalizedTest.value = true
                    "forceHiddenPaperWiseTest" -> forceHiddenPaperWiseTest.value = true
                    "forceHiddenPaperWisePersonalizedTest" -> forceHiddenPaperWisePersonalizedTest.value =
                        true

                    "forceHiddenSubjectWisePersonalizedTest" -> forceHiddenSubjectWisePersonalizedTest.value =
                        true

                    "forceHiddenMockTest" -> forceHiddenMockTest.value = true
                    "forceHiddenTopicWiseTest" -> forceHiddenTopicWiseTest.value = true
                    "forceHiddenTopicWisePersonalizedTest" -> forceHiddenTopicWisePersonalizedTest.value =
                        true

                    "forceHiddenBucketWiseTest" -> forceHiddenBucketWiseTest.value = true
                    "forceHiddenBucketWisePersonalizedTest" -> forceHiddenBucketWisePersonalizedTest.value =
                        true
                }
            }
        }
        }
    }
}
