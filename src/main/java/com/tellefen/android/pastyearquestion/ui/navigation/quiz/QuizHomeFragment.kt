/*
 * Shows quiz lists for a fragment through Compose, with the data kept in a nested ViewModel that
 * outlives configuration changes. Each time the view lifecycle starts, the current period filter
 * is collected and every value launches refreshPage in viewModelScope. QuizList draws two plain
 * lists from the content and refresh UiState flows: the first has a filled button, the second an
 * outlined one. PagedQuizList draws a paged list with pull-to-refresh, where date header strings
 * sit between QuizSummary rows. The index-based classes at the end give a lazy list its keys,
 * content types and card rows for live and upcoming quizzes.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.insertSeparators
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.BlankLayout
import com.tellefen.android.design.views.ErrorView
import com.tellefen.android.design.views.H1
import com.tellefen.android.design.views.H4
import com.tellefen.android.design.views.Subtitle
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.models.QuizSummary
import com.tellefen.android.pastyearquestion.models.UpcomingQuiz
import com.google.accompanist.themeadapter.material.MdcTheme
import dateformat.toDateString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import uistate.isFailed

class QuizHomeFragment : Fragment() {

    /**
     * Created lazily on first access and scoped to this fragment, so the same instance and its
     * flows survive a rotation.
     */
    val viewModel: QuizHomeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached, so it lives as long as the view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                MdcTheme {
                    // The screen is built by QuizHomeScreen, given this fragment and called with
                    // the current composer and a changed mask of 0. MdcTheme makes Material
                    // colours and type follow the view theme.
                    QuizHomeScreen(this@QuizHomeFragment).invoke(androidx.compose.runtime.currentComposer, 0)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A StateFlow replays its current value, so every start triggers a refresh for the current
        // period, and then one more for each distinct new value.
        viewLifecycleOwner.repeatOnStarted {
            viewModel.periodFilter.collectLatest {
                with(viewModel) {
                    // launch returns at once, so collectLatest only restarts the launching step.
                    // Each refreshPage keeps running in viewModelScope, which outlives the view.
                    viewModelScope.launch {
                        refreshPage()
                    }
                }
            }
        }
    }

    @Composable
    fun QuizList() {

        // Both flows are read with collectAsState, so any new UiState on either one recomposes
        // this list.
        val contentState = viewModel.contentState.collectAsState()
        val refreshState = viewModel.refreshState.collectAsState()

        // A failed content state replaces both lists with ErrorView, even if the refresh state
        // holds data. Its retry launches refreshPage the same way onViewCreated does.
        if (contentState.value.isFailed) {
            ErrorView(
                modifier = Modifier.fillMaxSize(),
                onRetry = {
                    with(viewModel) {
                        viewModelScope.launch {
                            refreshPage()
                        }
                    }
                }
            )
        } else {

            // One 8dp value serves as both the padding around the list and the gap between rows.
            val padding = 8.dp
            val padding4 = PaddingValues(padding)

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = padding4,
                verticalArrangement = Arrangement.spacedBy(padding)
            ) {

                // When data is null (for example in the initialized state), orEmpty yields no
                // rows. Only these first rows are selectable and get the join-now button.
                items(contentState.value.data.orEmpty(), key = { it.hashCode() }) { item ->
                    QuizCard(item, true)
                }

                items(refreshState.value.data.orEmpty(), key = { it.hashCode() }) { item ->
                    QuizCard(item)
                }
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun PagedQuizList() {

        // Collecting here starts paging. Each results[index] read below also tells Paging which
        // index is in view, so it knows when to load the next page.
        val results = viewModel.resultsFlow.collectAsLazyPagingItems()

        // The spinner shows while the refresh load state is Loading. onRefresh invalidates the
        // data, and Paging then asks the factory for a new QuizListPagingSource.
        val pullRefreshState =
            rememberPullRefreshState(
                refreshing = results.loadState.refresh is LoadState.Loading,
                onRefresh = { results.refresh() }
            )
        Box(modifier = Modifier.pullRefresh(pullRefreshState)) {

            val padding = 8.dp
            val padding4 = PaddingValues(padding)

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = padding4,
                verticalArrangement = Arrangement.spacedBy(padding)
            ) {

                // No key is given, so rows are keyed by position. An item that is still null (not
                // loaded) matches neither branch and draws nothing.
                items(count = results.itemCount) { index ->

                    val item = results[index]

                    // Date headers come in as strings between the quizzes
                    if (item is String) {
                        Text(text = item)
                    }

                    if (item is QuizSummary) {

                        Card(modifier = Modifier.fillMaxWidth()) {
                            // Each QuizSummary is drawn by QuizItemCard inside a full-width card,
                            // called with the current composer and a changed mask of 0.
                            QuizItemCard(item, this@QuizHomeFragment).invoke(androidx.compose.runtime.currentComposer, 0)
                        }
                    }
                }
            }

            // It is placed after the list in the Box, so it draws on top, pinned to the top
            // centre.
            PullRefreshIndicator(
                refreshing = results.loadState.refresh is LoadState.Loading,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }

    /**
     * selectable picks the button style. QuizList passes true for content rows and leaves the
     * default false for refresh rows.
     */
    @Composable
    fun QuizCard(quizMetadata: UpcomingQuiz, selectable: Boolean = false) {

        val modifier = Modifier.fillMaxWidth()

        Card(modifier = modifier, shape = RoundedCornerShape(8.dp)) {

            val p16 = PaddingValues(16.dp)
            Column(
                modifier = Modifier.padding(p16),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                H1(text = quizMetadata.title, fontWeight = FontWeight.Bold)

                // subtitle is read without a null check. It is formatted into the quiz_duration
                // string resource as its argument.
                quizMetadata.subtitle.let {

                    Subtitle(
                        text = getString(R.string.quiz_duration, it),
                        fontWeight = FontWeight.SemiBold,
                    )
                }

                BlankLayout(height = 24.dp)

                if (selectable) {
                    Button(
                        onClick = {}, modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(28.dp)
                    ) {

                        // The join-now text is white on the filled button, while the join-later
                        // text below keeps the default colour.
                        H4(text = getString(R.string.quiz_join_now), color = Color.White)
                    }
                } else {
                    OutlinedButton(
                        onClick = {}, modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(28.dp)
                    ) {

                        H4(text = getString(R.string.quiz_join_later))
                    }
                }
            }
        }
    }

    /**
     * A nested class rather than an inner one, so it holds no reference to the fragment. Its
     * no-argument constructor lets the default viewModels factory build it.
     */
    class QuizHomeViewModel : ViewModel() {

        val categories = listOf("daily", "weekly")
        /**
         * Starts at "daily", the first entry of categories. The fragment reacts to each new value
         * by refreshing.
         */
        val periodFilter = MutableStateFlow("daily")
        private val selectedItemsSource = MutableStateFlow<List<UpcomingQuiz?>>(emptyList())

        private val contentStateSource =
            MutableStateFlow<UiState<List<UpcomingQuiz>, Throwable>>(UiState.initialized())
        private val refreshStateSource =
            MutableStateFlow<UiState<List<UpcomingQuiz>, Throwable>>(UiState.initialized())

        /**
         * Exposes the same MutableStateFlow object as contentStateSource, not a read-only view, so
         * the list and any writer share one state.
         */
        val contentState = contentStateSource

        /** The listed quizzes this user has attempted: quiz id to the attempt's time (`user/quiz/attempt_status`). */
        val quizResults = MutableStateFlow<Map<String, java.util.Date>>(emptyMap())
        val refreshState = refreshStateSource
        val selectedItems = selectedItemsSource

        /**
         * The Pager is built on first access and shared in viewModelScope, so it outlives
         * configuration changes. The separator mapping sits after cachedIn, so each collector gets
         * its own headers.
         */
        val resultsFlow: Flow<PagingData<Any>> by lazy {
            // Pages hold 20 items. The factory hands the periodFilter flow itself to each new
            // paging source, not its current value.
            Pager(config = PagingConfig(20), pagingSourceFactory = {
                QuizListPagingSource(periodFilter)
            }).flow
                .cachedIn(viewModelScope)
                .map { pagingData ->
                    // Insert a date header wherever the date changes between two quizzes
                    pagingData.insertSeparators<QuizSummary, Any> { before, after ->
                        val beforeDate = before?.date?.toDateString()
                        val afterDate = after?.date?.toDateString()
                        // Worked cases: at the start, before is null and after is on day A, so the
                        // header "A" goes above the first quiz. Two quizzes on the same day give
                        // equal strings and no header. At the end, after is null, so no trailing
                        // header appears. If after has no date, its string is null, so no header
                        // is added.
                        if (beforeDate != afterDate && after != null) {
                            after.date?.toDateString()
                        } else {
                            null
                        }
                    }
                }
        }
    }
    /*
     * The pieces the quiz list builder (ProfileComposeLambda case 2) hands to items(count, key,
     * contentType, itemContent) for the live quizzes and (the ...2 forms) the upcoming ones: index
     * functions over the loaded list and the row drawing the quiz's card.
     */

    /** The key of the live quiz at an index: [keyMapper] of the quiz. */
    class IndexedKeyMapper(private val keyMapper: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any {
        /**
         * keyMapper must return a non-null key for every item, or the !! throws. index must be
         * within items.
         */
        override fun invoke(index: Int): Any = keyMapper(items[index])!!
    }

    /** The key of the upcoming quiz at an index. */
    class IndexedKeyMapper2(private val keyMapper: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any {
        /**
         * Same rule as IndexedKeyMapper, applied to the upcoming quiz list.
         */
        override fun invoke(index: Int): Any = keyMapper(items[index])!!
    }

    /** The content type of the live quiz at an index: [contentType] of the quiz. */
    class IndexedContentTypeMapper(private val contentType: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
        /**
         * Unlike the key mappers, a null result is passed on as it is, since a null content type
         * is allowed.
         */
        override fun invoke(index: Int): Any? = contentType(items[index])
    }

    /** The content type of the upcoming quiz at an index. */
    class IndexedContentTypeMapper2(private val contentType: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
        override fun invoke(index: Int): Any? = contentType(items[index])
    }

    /** No content type (the live rows). */
    object NullFunction1 : (Any?) -> Any? {
        /**
         * Returns null for every item, so all live rows share one content type.
         */
        override fun invoke(item: Any?): Any? = null
    }

    /** No content type (the upcoming rows). */
    object NullFunction2 : (Any?) -> Any? {
        /**
         * Returns null for every item, so all upcoming rows share one content type.
         */
        override fun invoke(item: Any?): Any? = null
    }

    /**
     * A live quiz's row: a card holding its header ([QuizHeaderContent]) with the live badge and
     * the start (or analysis) button.
     */
    class ItemContentRenderer(private val items: List<*>, private val fragment: QuizHomeFragment) :
        Function4<LazyItemScope, Int, androidx.compose.runtime.Composer, Int, Unit> {
        /**
         * The item at index must be an UpcomingQuiz, or the cast throws. QuizHeaderContent is
         * given true here to mark the live form.
         */
        override fun invoke(scope: LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) =
            composehelpers.ComposerCalls.run(composer) {
                Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(8.dp),
                    content = composehelpers.ComposerCalls.slot(QuizHeaderContent(true, items[index] as UpcomingQuiz, fragment)))
            }
    }

    /** An upcoming quiz's row: a card holding its header, without the badge and the button. */
    class ItemContentRenderer2(private val items: List<*>, private val fragment: QuizHomeFragment) :
        Function4<LazyItemScope, Int, androidx.compose.runtime.Composer, Int, Unit> {
        /**
         * It matches ItemContentRenderer except for passing false to QuizHeaderContent. That flag
         * alone separates the two row forms.
         */
        override fun invoke(scope: LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) =
            composehelpers.ComposerCalls.run(composer) {
                Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(8.dp),
                    content = composehelpers.ComposerCalls.slot(QuizHeaderContent(false, items[index] as UpcomingQuiz, fragment)))
            }
    }
}
