/*
 * Shows a paged list of past-year tests in a fragment by hosting Compose in a ComposeView. The
 * nested view model keeps one cached pager flow per source key, so the list outlives recomposition
 * while the view model lives. The content composable collects that flow into lazy paging items and
 * emits one keyed row per loaded index. Each row card keeps its own expand state, and the summary
 * card opens a dialog with title and time fields. The two render functions take a composer
 * explicitly and emit nothing when their item is null.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.tests.models.TestAnalysisSummary
import com.google.accompanist.themeadapter.material.MdcTheme

import kotlinx.coroutines.flow.Flow

class TestsHistoryFragment : Fragment() {
    class TestsHistoryViewModel : ViewModel() {
        // One pager flow per source, cached so it outlives recomposition
        val pagerCache = LinkedHashMap<String, Flow<PagingData<PastYearQuestionTest>>>()

        fun getTestsPager(source: String): Flow<PagingData<PastYearQuestionTest>> {
            // getOrPut builds a pager only on the first call for a source. A later getTestsPager
            // call with the same key returns that same flow, so collectors share one cached stream
            // instead of starting a new load.
            return pagerCache.getOrPut(source) {
                // With placeholders off, itemCount counts only loaded items, so each arriving page
                // of 20 grows the list by 20. The factory lambda makes a fresh TestsPagingSource
                // each time paging needs one, such as after an invalidation.
                Pager(
                    config = PagingConfig(
                        pageSize = 20,
                        enablePlaceholders = false
                    ),
                    pagingSourceFactory = { TestsPagingSource(source) }
                ).flow.cachedIn(viewModelScope)
            }
        }
    }

    /**
     * viewModels returns a Lazy, so every use goes through `.value`, which resolves the
     * fragment-scoped instance on first access.
     */
    internal val viewModel = viewModels<TestsHistoryViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // The composition is disposed when the view tree's lifecycle owner is destroyed, so it is
        // released along with the fragment's view.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            // MdcTheme carries the host context's Material Components theme into the Compose
            // MaterialTheme.
            MdcTheme {
                TestsHistoryContent(this@TestsHistoryFragment)(currentComposer, 0)
            }
        }
        return view
    }

    @Composable
    private fun TestsHistoryContent() {
        // remember keeps one flow across recompositions. If the composition is recreated, the view
        // model's cache hands back the same flow.
        val dataSource = remember { viewModel.value.getTestsPager(AppConstants.SOURCE) }
        val items = dataSource.collectAsLazyPagingItems()
        LazyColumn {
            // itemCount is read during composition, so the loop re-runs and adds rows as pages
            // load.
            for (index in 0 until items.itemCount) {
                testItem(items, index)
            }
        }
    }

    fun LazyListScope.testItem(pagingItems: LazyPagingItems<PastYearQuestionTest>, index: Int) {
        // Keying by index ties each row's remembered state to its position, not to a particular
        // test.
        item(key = index) {
            // Indexing into pagingItems records an access, which is what lets paging load further
            // pages near the end. The element type still allows null.
            TestItem(Modifier, pagingItems, pagingItems[index])
        }
    }

    @Composable
    fun TestSummaryItem(
        modifier: Modifier,
        flow: LazyPagingItems<PastYearQuestionTest>,
        summary: TestAnalysisSummary?
    ) {
        // Each summary card keeps its own dialog flag, remembered across recompositions of that
        // card.
        var showDialog by remember { mutableStateOf(false) }
        Card(modifier = modifier) {
            Column {
                TestsHistoryButtons.CardDivider()
                OutlinedButton(onClick = { showDialog = true }) {
                    with(TestsHistoryButtons) { OutlinedButtonLabel() }
                }
            }
        }
        if (showDialog) {
            // Dismissing, for example by tapping outside, clears the flag, which removes the
            // dialog from composition.
            Dialog(onDismissRequest = { showDialog = false }) {
                Card {
                    Column {
                        // Both field values live inside the dialog's content, so they start empty
                        // again each time the dialog reopens.
                        var title by remember { mutableStateOf("") }
                        var customTime by remember { mutableStateOf("") }
                        OutlinedTextField(
                            value = title,
                            onValueChange = { title = it },
                            label = { TestsHistoryComposables.TitleText() }
                        )
                        // The custom time is kept as raw text, and nothing here parses it into
                        // minutes.
                        OutlinedTextField(
                            value = customTime,
                            onValueChange = { customTime = it },
                            label = { TestsHistoryComposables.CustomTimeLabel() }
                        )
                        // Pressing the button closes the dialog, which also drops whatever was
                        // typed.
                        Button(onClick = { showDialog = false }) {
                            with(TestsHistoryComposables) { StartTestButton() }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun TestItem(
        modifier: Modifier,
        flow: LazyPagingItems<PastYearQuestionTest>,
        test: PastYearQuestionTest?
    ) {
        // The first icon flips the expanded state. The second icon shows only while expanded, and
        // pressing it collapses the row again.
        var expanded by remember { mutableStateOf(false) }
        Card(modifier = modifier) {
            Row {
                IconButton(onClick = { expanded = !expanded }) {
                    TestsHistoryButtons.FirstIcon()
                }
                if (expanded) {
                    IconButton(onClick = { expanded = false }) {
                        TestsHistoryButtons.SecondIcon()
                    }
                }
            }
        }
    }

    /**
     * A past-year test's row ([TestHistoryCard]) in the composer form the decompiled row builders
     * call (`TestsHistoryItemContent`, `NavHostLambda` kind 1); the builders skip a missing test.
     */
    fun renderHistoryItem(
        modifier: Modifier,
        flow: LazyPagingItems<PastYearQuestionTest>,
        test: PastYearQuestionTest?,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) = composehelpers.ComposerCalls.run(composer) { test?.let { TestHistoryCard(modifier, flow, it) } }

    /**
     * A mock test's row in the composer form the decompiled row builders call (`TestItemContent`,
     * `TestComposeLambda` kind 0): the card ([TestsHistoryContentLambda]: the test's
     * title, date, score and answers, its analysis) and, while its more button has it open, its menu
     * over it ([HistorySurface]: Delete, MultiActionCallback kind 2, and Close).
     */
    fun renderTests(
        modifier: Modifier,
        flow: LazyPagingItems<TestAnalysisSummary>,
        summary: TestAnalysisSummary?,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) = composehelpers.ComposerCalls.run(composer) {
        // A null summary emits nothing, so that row takes no space.
        summary?.let {
            // The same state object goes to both the card content and the menu surface, so each
            // reads and can change one shared value.
            val menuShown = remember { mutableStateOf(false) }
            // Box stacks its children, so the menu is drawn over the card rather than below it.
            Box(modifier) {
                Card { TestsHistoryContentLambda(it, this@TestsHistoryFragment, menuShown)(currentComposer, 0) }
                // The surface also receives the flow and the summary, alongside the shared menu
                // state.
                if (menuShown.value) HistorySurface(this@TestsHistoryFragment, flow, it, menuShown)(currentComposer, 0)
            }
        }
    }
}
