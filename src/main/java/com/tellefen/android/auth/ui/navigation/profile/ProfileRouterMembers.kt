package com.tellefen.android.auth.ui.navigation.profile

import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import api.ApiClient
import com.tellefen.android.tests.ui.navigation.testAnalysis.TestAnalysisGroupFragment
import com.tellefen.android.tools.ui.navigation.tracking.TrackingChaptersFragment
import com.tellefen.android.tools.ui.navigation.tracking.TrackingComposables
import databinding.FragmentAllQuestionsBinding
import databinding.QuestionPagerBinding
import exam.content.Chapter
import exam.content.ChapterGroup

/*
 * Members the profile kind switches (ProfileCallbackDispatcher, UserProfileLazyLambda,
 * UserProfileFilterLambda) read on their targets under the names the decompiled switches use.
 */

/** The all-questions tab's frame: it holds the tab's compose view, and the chapter page's web view is added beside it. */
internal val FragmentAllQuestionsBinding.webContainer: FrameLayout
    get() = frame

/** The bookmarked questions pager's progress indicator, shown while the questions load. */
internal val QuestionPagerBinding.loadingView: View?
    get() = root.findViewById(com.tellefen.android.pastyearquestion.R.id.progress)

/**
 * Whether the bookmarked questions' preview always offers the full menu (with delete), even for a
 * single question: only in a debuggable build (ApiClient's debug flag, off in every run here).
 */
internal fun ApiClient.isExtendedMenuEnabled(): Boolean = ApiClient.isDebug()

/** The tracking chapter list's header: the same sticky header the tracking chapter screen shows. */
internal val TrackingComposables.headerContent: Any
    get() = TrackingComposables.stickyHeaderContent

/**
 * LazyListScope's sticky header as the decompiled list builders add it: a key and a composable
 * lambda of (LazyItemScope, Composer, changed), handed on unchecked (a casting check would take
 * Compose's own lambda, which is every function type at once, for its first one).
 */
internal fun LazyListScope.a(key: Any?, content: Any) {
    stickyHeader(key = key) { _ ->
        composehelpers.ComposerCalls.slot<(LazyItemScope, Composer, Int) -> Unit>(content)(this, currentComposer, 0)
    }
}

/** A tracking chapter group's header row: the chapter group itself. */
internal val TrackingChaptersFragment.ChaptersViewModel.Group.header: ChapterGroup
    get() = group

/** A tracking chapter group's rows: its chapters. */
internal val TrackingChaptersFragment.ChaptersViewModel.Group.items: ArrayList<Chapter>
    get() = chapters

/** A test analysis group's sub-groups, the grid's child cells. */
internal val TestAnalysisGroupFragment.GroupViewModel.Group.children: List<TestAnalysisGroupFragment.GroupViewModel.Group>
    get() = childs

/**
 * LazyGridScope.item with its span given as the decompiled kind lambdas give it (the span scope in,
 * a GridItemSpan out).
 */
internal fun LazyGridScope.item(
    key: Any?,
    span: (Any?) -> Any?,
    content: @Composable LazyGridItemScope.() -> Unit
) = item(key = key, span = { span(this) as GridItemSpan }, content = content)
