package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import app.pastyear.bookmark.BookmarkDao2
import app.pastyear.bookmark.PastPaperDao
import app.pastyear.bookmark.ProgressDao
import app.pastyear.bookmark.QuestionDao
import com.tellefen.android.metadata.ui.NavigationActionLambda
import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * What the sync screen's content (SyncScreenContent, SyncStatusContent), its test toggle and its
 * checks (CheckIfDataLeftCoroutine, checkUserLimit) call on the sync fragment, its view model and
 * the device database, under the names they call it by.
 */

/** The quota check's state: [SyncFragment.SyncViewModel.syncState] (loading, the limits, or the error). */
val SyncFragment.SyncViewModel.uiState get() = syncState

/** The stored bookmark groups' count. */
val SyncFragment.SyncViewModel.bookmarkGroupCount get() = groupCount

/** The bookmark groups the cloud still takes (the group quota). */
val SyncFragment.SyncViewModel.syncedBookmarkGroupCount get() = groupQuota

/** The tests the cloud still takes (the test quota). */
val SyncFragment.SyncViewModel.syncedTestCount get() = testQuota

/** The bookmark groups chosen to sync, as the status card measures them against the quota. */
val SyncFragment.SyncViewModel.bookmarkGroups: List<String> get() = selectedGroups

/** The selection the toggle adds to or drops from. */
fun SyncFragment.SyncViewModel.currentSelection(): List<String> = selectedGroupIds

/** Runs the quota check again (the error panel's retry). */
fun SyncFragment.SyncViewModel.retry() {
    viewModelScope.launch(Dispatchers.IO) { checkUserLimit() }
}

/** The quota check as the data check launches it. */
suspend fun CheckUserLimitCoroutine(viewModel: SyncFragment.SyncViewModel) = viewModel.checkUserLimit()

/** The sync button: the chosen groups and tests queued for upload, then Home (NavigationActionLambda kind 13). */
fun SyncFragment.sync() {
    NavigationActionLambda(13, this).invoke()
}

/** The status card's button label and hint: the sync screen's labels in [OutlinedButtonComposables]. */
object SyncComposables {
    val syncButtonContent: @Composable RowScope.() -> Unit get() = OutlinedButtonComposables.outlinedButtonLabel
    val syncHintContent: @Composable () -> Unit get() = OutlinedButtonComposables.syncNoticeText
}

/** One page of the sync pager: the bookmark groups' list or the tests' list, by the page's title. */
@Composable
internal fun TabPagerContent(pages: List<String>, fragment: SyncFragment, page: Int) {
    if (pages[page] == "Bookmark Groups") fragment.renderBookmarkGroups() else fragment.renderTests()
}

/** The pager's tab row ([PaperTabRowContent]) drawn for the pages titled [tabLabels]. */
@Composable
internal fun PaperTabRowContent(pagerState: PagerState, tabLabels: List<String>, coroutineScope: CoroutineScope) =
    PaperTabRowContent(pagerState, ArrayList(tabLabels), coroutineScope).invoke()

/* The device tables the data check counts, under the names it calls them by. */
internal fun PastYearQuestionDatabase.getPracticeSessionDao(): ProgressDao = practiceSessionDao
internal fun PastYearQuestionDatabase.getBookmarkGroupDao(): PastPaperDao = testDao
internal fun PastYearQuestionDatabase.getBookmarkQuestionDao(): QuestionDao = bookmarkDao
internal fun PastYearQuestionDatabase.getTestDao(): BookmarkDao2 = chapterPracticeDao

internal suspend fun ProgressDao.count(): Int = countProgress().size
internal suspend fun PastPaperDao.count(): Int = getAll().size
internal suspend fun QuestionDao.count(): Int = getAll().size
internal suspend fun BookmarkDao2.count(): Int = countAll()
