package com.tellefen.android.metadata.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.google.accompanist.themeadapter.material.MdcTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.core.ui.ViewState
import com.tellefen.android.metadata.MetadataApi
import exam.content.Chapter
import exam.content.ChapterGroup
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch

/**
 * The chapters of a subject, grouped by chapter group, as the formula, practice and past-question
 * parts list them. The subject's metaId comes in the "id" argument (or "subject"); each part
 * names its content with [sourceTag], so the backend lists only the chapters it has content for,
 * and draws one chapter with [ChapterScreen].
 */
open class ChaptersFragment : Fragment() {

    /** The "from" tag the chapters are asked for with. */
    open val sourceTag: String = "pq"

    /** The analytics name of the screen. */
    open val screenName: String get() = "$sourceTag-chapters-page"

    val viewModel: ChaptersViewModel by viewModels()

    fun requireArgs(): Bundle = requireArguments()

    /** Called once the list is on screen; subclasses add their menus here. */
    open fun onContentReady() {}

    /** One chapter's card. */
    @Composable
    open fun ChapterScreen(
        modifier: Modifier,
        chapter: Chapter,
        hasBack: Boolean,
        fragmentManager: FragmentManager,
        navController: NavController,
    ) {
        Text(chapter.title, modifier.padding(16.dp), style = MaterialTheme.typography.body1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArgs()
        viewModel.load(args.getString("id") ?: args.getString("subject")!!, sourceTag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The chapters screen, as SubjectsFragment shows SubjectsScreen. A change
            // of load state builds it anew from its root (not only the part in the scaffold's
            // body), so the new content is measured and placed in the same layout pass.
            setContent {
                MdcTheme {
                    key(viewModel.chaptersLoader.stateFlow.collectAsState().value.state) { ChaptersScreen(this@ChaptersFragment)(currentComposer, 0) }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onContentReady()
    }

    /** A floating button over the list; none unless a part adds one. */
    @Composable
    open fun BoxScope.FloatingButton() {}

    /** Actions above the list; none unless a part adds them. */
    @Composable
    open fun RowScope.ToolbarActions() {}

    /** What the chapters screen (ChaptersScreen) draws over its grid: the part's floating button. */
    fun ScreenWrapper(changed: Int, composer: androidx.compose.runtime.Composer) =
        composehelpers.ComposerCalls.run(composer) { Box(Modifier.fillMaxSize()) { FloatingButton() } }

    /** [ChapterScreen] under the name its restart callback (ChaptersNavigationContent) calls. */
    @Composable
    fun ChapterItem(modifier: Modifier, chapter: Chapter, hasBack: Boolean, fragmentManager: FragmentManager, navController: NavController) =
        ChapterScreen(modifier, chapter, hasBack, fragmentManager, navController)

    /** [ToolbarActions] in [scope], in the form its restart callback (ChaptersContent) calls. */
    fun Content(scope: RowScope, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composehelpers.ComposerCalls.run(composer) { with(scope) { ToolbarActions() } }

    /** [ScreenWrapper] under the name its restart callback (ScreenContent) calls. */
    fun Screen(changed: Int, composer: androidx.compose.runtime.Composer) = ScreenWrapper(changed, composer)

    /** The chapters screen (its restart callback, design's DispatchingComposableLambda, calls it so); [ChaptersScreen] finds the nav controller itself. */
    @Composable
    fun ChaptersScaffold(@Suppress("UNUSED_PARAMETER") navController: NavController) = ChaptersScreen(this)(currentComposer, 0)

    class ChaptersViewModel : ViewModel() {
        /** One tab of chapters: the group, null when the subject has no groups, and its chapters. */
        data class Group(val group: ChapterGroup?, val chapters: List<Chapter>)

        /** The loaded groups; [Loader.stateFlow] is what the screens observe. */
        val chapters = Loader()
        val chaptersLoader: Loader get() = chapters

        /** The index into [sortOptions] the list is ordered by. */
        val sortIndex = MutableStateFlow(0)

        /** The text the chapter titles are filtered by; null while the search field is closed. */
        val searchQuery = MutableStateFlow<String?>(null)

        /** Chapters show their past-question weightage while they are ordered by most past questions. */
        val showWeightage: Flow<Boolean> = sortIndex.map { it == 2 }

        val sortedChapters: StateFlow<UiState<List<Group>, ServiceException>> =
            combine(chapters.stateFlow, sortIndex, searchQuery) { state, index, query ->
                if (state.state != ViewState.SUCCESS) state
                else UiState.success(state.data.orEmpty().map { group ->
                    group.copy(chapters = sort(group.chapters, index).filter { query.isNullOrBlank() || it.title.contains(query.trim(), true) })
                }.filter { query.isNullOrBlank() || it.chapters.isNotEmpty() })
            }.stateIn(viewModelScope, SharingStarted.Eagerly, UiState.loading())

        init {
            chapters.shown = sortedChapters
        }

        private var subject: String? = null
        private var from: String = "pq"

        /** Loads the chapters once per subject; a retry after an error loads again. */
        fun load(subject: String, from: String) {
            if (this.subject == subject && chapters.stateFlow.value.state != ViewState.ERROR) return
            this.subject = subject
            this.from = from
            chapters.launch(viewModelScope) {
                // A subject with chapter groups lists each group's chapters; empty groups are left out.
                val groups = MetadataApi.chapterGroups(subject, from)
                if (groups.isEmpty()) listOf(Group(null, MetadataApi.chaptersOf(subject, from)))
                else groups.map { Group(it, MetadataApi.chaptersOf(it.metaId, from)) }.filter { it.chapters.isNotEmpty() }
            }
        }

        fun retry() {
            subject?.let { load(it, from) }
        }

        companion object {
            /** The orders a chapter list can be shown in: index and label. */
            val sortOptions = listOf(0 to "Default", 1 to "Title (A to Z)", 2 to "Most past questions")

            fun sort(chapters: List<Chapter>, index: Int): List<Chapter> = when (index) {
                1 -> chapters.sortedBy { it.title.lowercase() }
                2 -> chapters.sortedByDescending { it.pyq?.count?.total ?: 0 }
                else -> chapters
            }
        }
    }

    /** Runs one load at a time and holds its state. */
    class Loader {
        private val mutableState = MutableStateFlow<UiState<List<ChaptersViewModel.Group>, ServiceException>>(UiState.initialized())
        val stateFlow: StateFlow<UiState<List<ChaptersViewModel.Group>, ServiceException>> = mutableState
        val state: StateFlow<UiState<List<ChaptersViewModel.Group>, ServiceException>> get() = stateFlow
        private var job: Job? = null

        /** What the chapters screen's grid lists: the view model's sorted and searched groups. */
        var shown: StateFlow<UiState<List<ChaptersViewModel.Group>, ServiceException>> = stateFlow

        fun launch(scope: kotlinx.coroutines.CoroutineScope, block: suspend () -> List<ChaptersViewModel.Group>) {
            job?.cancel()
            mutableState.value = UiState.loading()
            job = scope.launch {
                mutableState.value = try {
                    UiState.success(block())
                } catch (e: ServiceException) {
                    UiState.error(e)
                }
            }
        }
    }

    /** Lets the reader choose the order of the chapters; shown as a child of the chapters screen. */
    class SortDialog : BottomSheetDialogFragment() {
        val viewModel: ChaptersViewModel by viewModels(ownerProducer = { requireParentFragment() })

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ComposeView(requireContext()).apply {
                setContent {
                    MdcTheme {
                        // The options' radio list, tapping the active option again clears the order.
                        SortOptionsContent(this@SortDialog)(androidx.compose.runtime.currentComposer, 0)
                    }
                }
            }
    }
}
