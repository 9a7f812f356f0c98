/*
 * Shows per-chapter statistics for one subject as a tabbed, swipeable list. The fragment reads the
 * subject id from its arguments and asks the nested StatisticsViewModel to load it in onCreate;
 * the view model's loader fetches chapter groups and their chapters from MetadataApi and returns
 * one Group per tab. The Compose tree then renders those groups. The tab row and the
 * HorizontalPager share a selected-index state, which is kept in step from both sides. Each
 * chapter row shows its first statistics entry and, when there are several years, expands on tap
 * to list every year.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.metadata.MetadataApi
import com.tellefen.android.pastyearquestion.R
import com.google.accompanist.themeadapter.material.MdcTheme
import exam.content.Chapter
import exam.content.ChapterGroup
import kotlinx.coroutines.launch

class SubjectStatisticsFragment : Fragment() {
    /**
     * Resolved once, on first use; with no arguments or no "id" entry it falls back to an empty
     * string rather than failing.
     */
    private val subjectId by lazy {
        arguments?.getString("id") ?: ""
    }

    internal val viewModel by viewModels<StatisticsViewModel>()

    /**
     * Starts a load each time the fragment is created, including after a configuration change,
     * because the view model survives but onCreate runs again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.resource.launchLoad(viewModel.viewModelScope, bundleOf("id" to subjectId))
    }

    /** Loads the subject's statistics again (the retry of a failed load). */
    fun reload() {
        // Sends the same bundle shape as onCreate, so the loader reads the id under the same "id"
        // key.
        viewModel.resource.launchLoad(viewModel.viewModelScope, bundleOf("id" to subjectId))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Keeps the composition alive until the view tree's lifecycle owner is destroyed, so it
        // follows the fragment's view lifecycle rather than window detachment.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            MdcTheme {
                SubjectStatsContent()
            }
        }
    }

    @Composable
    private fun SubjectStatsContent() {
        // The content lambda receives the loaded list of Group values, one per tab; errors go to
        // an ErrorPage whose button calls the retry lambda it is given.
        StickyLoadingPage(
            resource = viewModel.resource,
            onShowError = { error, retry ->
                ErrorPage(message = error, buttonName = "Retry", onRetry = retry)
            }
        ) { data, _ ->
            val pagerState = rememberPagerState(pageCount = { data.size })
            // Index of the highlighted tab, kept separately from the pager so that a tap can
            // highlight a tab before the scroll finishes.
            val selected = remember { mutableIntStateOf(0) }
            // Keyed on Unit, so one collector runs for as long as this content stays composed;
            // each page change from a swipe updates the tab highlight.
            LaunchedEffect(Unit) {
                snapshotFlow { pagerState.currentPage }.collect {
                    selected.intValue = it
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background)
                    .padding(8.dp)
            ) {
                // A group with no title, or the null group used when the subject has no groups,
                // gives a tab with an empty label.
                TabLayout(
                    tabs = data.map { it.group?.title ?: "" },
                    selectedTabPosition = selected.intValue
                ) {
                    selected.intValue = it
                    // scrollToPage suspends, so the tap handler has to start it in a coroutine;
                    // this one runs in the fragment's lifecycle scope.
                    lifecycleScope.launch {
                        pagerState.scrollToPage(it)
                    }
                }
                // Page count comes from the lambda passed to rememberPagerState, so the number of
                // pages always matches the number of groups in data.
                HorizontalPager(state = pagerState) {
                    ListContent(
                        data = data[it].chapters
                    )
                }
            }
        }
    }

    @Composable
    private fun ListContent(
        modifier: Modifier = Modifier,
        data: List<Chapter>
    ) {
        Column {
            // A fixed header row above the list; LabelRow is given writeClickable = false.
            LabelRow(
                modifier = modifier.background(color = colorResource(id = R.color.colorGreen)),
                writeClickable = false
            )

            // Weight 1 gives the list the height left under the header, so it scrolls inside the
            // page instead of pushing the header away.
            LazyColumn(
                modifier = modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // Keys are chapter ids, so ids within one group must be unique; LazyColumn throws
                // on duplicate keys.
                itemsIndexed(
                    items = data,
                    key = { _, item -> item.id }
                ) { _, item ->
                    ShowStatistics(
                        modifier = modifier,
                        chapter = item
                    )
                }
            }
        }
    }

    /** [ShowStatistics] in the call form the decompiled restart lambda (NavGraphContent kind 0) uses. */
    fun ShowStatistics(
        modifier: Modifier?,
        chapter: Chapter,
        composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = composehelpers.ComposerCalls.run(composer) { ShowStatistics(modifier ?: Modifier, chapter) }

    @Composable
    internal fun ShowStatistics(
        modifier: Modifier = Modifier,
        chapter: Chapter
    ) {
        // A chapter with null statistics is treated like one with none, so every column below
        // renders as blank text.
        val stats = chapter.pyqStats ?: emptyList()
        // Expansion state lives only while this row is composed; it is not saved, so it resets
        // when the row leaves the composition.
        var expanded by remember { mutableStateOf(false) }
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clickable {
                    expanded = expanded.not()
                }
                .padding(horizontal = 8.dp, vertical = 6.dp)
        ) {
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Column weights 2, 1, 1, 1 and 1.2 are repeated in the per-year rows so that
                // their cells line up under these ones.
                Text(
                    text = chapter.title,
                    modifier = modifier.weight(2f),
                    color = colorResource(id = R.color.colorBlack),
                    style = MaterialTheme.typography.subtitle1,
                )
                // The summary row shows only the first entry in stats, in whatever order the list
                // arrives.
                Text(
                    text = stats.firstOrNull()?.year?.toString() ?: "",
                    modifier = modifier.weight(1f),
                    style = MaterialTheme.typography.subtitle1,
                )
                Text(
                    text = stats.firstOrNull()?.total?.toString() ?: "",
                    modifier = modifier.weight(1f),
                    style = MaterialTheme.typography.subtitle1,
                )
                Text(
                    text = stats.firstOrNull()?.avg?.toString() ?: "",
                    modifier = modifier.weight(1f),
                    style = MaterialTheme.typography.subtitle1,
                )
                // With stats = [weightage 12.5] this reads "12.5 %"; with no stats the " %" suffix
                // still shows on its own.
                Text(
                    text = (stats.firstOrNull()?.weightage?.toString() ?: "") + " %",
                    modifier = modifier.weight(1.2f),
                    style = MaterialTheme.typography.subtitle1,
                )
            }
            // Per-year rows are only offered when there is more than one year of data
            if (stats.size > 1) {
                // Tapping the row toggles expanded, which animates the per-year block in or out.
                AnimatedVisibility(visible = expanded) {
                    Column(
                        modifier = modifier
                            .fillMaxWidth()
                    ) {
                        stats.forEachIndexed { _, item ->
                            Row {
                                // A blank cell takes the title column's weight so the year values
                                // sit under the summary row's year column.
                                Text(
                                    text = " ",
                                    modifier = modifier.weight(2f),
                                )
                                Text(
                                    text = item.year.toString(),
                                    modifier = modifier.weight(1f),
                                    style = MaterialTheme.typography.subtitle1,
                                )
                                Text(
                                    text = item.total.toString(),
                                    modifier = modifier.weight(1f),
                                    style = MaterialTheme.typography.subtitle1,
                                )
                                Text(
                                    text = item.avg.toString(),
                                    modifier = modifier.weight(1f),
                                    style = MaterialTheme.typography.subtitle1,
                                )
                                Text(
                                    text = item.weightage.toString() + " %",
                                    modifier = modifier.weight(1.2f),
                                    style = MaterialTheme.typography.subtitle1,
                                )
                            }
                        }
                    }
                }
            }

        }
    }

    class StatisticsViewModel : ViewModel() {
        /** The subject of the last load, which [retry] loads again. */
        private var lastId = ""

        /**
         * The loader reads the subject id from the bundle and returns a List<Group> for the
         * content to render.
         */
        val resource = ResultViewModel { _, bundle ->
            val tag = bundle.getString("id") ?: ""
            // Recorded before any fetch, so a retry after a failed fetch asks for the same subject
            // again.
            lastId = tag

            // Fetches chapters with one chaptersOf call per group, so loading time grows with the
            // number of groups.
            val groups = MetadataApi.chapterGroups(tag, "pq")
            if (groups.isNotEmpty()) {
                groups.map { g ->
                    val chapts = MetadataApi.chaptersOf(g.metaId, "pq")
                    Group(g, chapts)
                }
            } else {
                // No groups for this subject: load its chapters directly
                val chapts = MetadataApi.chaptersOf(tag, "pq")
                // A single Group with a null group stands for the whole subject and shows as one
                // tab.
                listOf(Group(null, chapts))
            }
        }

        /** Loads the last subject's statistics again (the retry of a failed load). */
        fun retry() {
            // Uses the id saved by the last load, not the fragment's arguments.
            resource.launchLoad(viewModelScope, bundleOf("id" to lastId))
        }

        /**
         * Pairs a group, or null for an ungrouped subject, with its chapters; one instance backs
         * one tab and one pager page.
         */
        data class Group(
            val group: ChapterGroup?,
            val chapters: List<Chapter>
        )

    }
}
