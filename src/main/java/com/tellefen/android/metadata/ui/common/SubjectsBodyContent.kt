/*
 * Draws the subjects screen from the view model's collected state. Depending on that state it
 * shows a centred spinner and returns early, or a grid of subjects with top and bottom notices,
 * followed by whatever ErrorController shows. The notices are keyed by the fragment's page key and
 * targeted by the first loaded subject. Retry re-runs the same load that the fragment starts on
 * resume.
 */
package com.tellefen.android.metadata.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.tellefen.android.design.compose.rememberAppSpaceNotice
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.ErrorController
import utils.DeviceUtils
import targeting.AppSpaceTarget

@Composable
fun SubjectsBodyContent(
    fragment: SubjectsFragment,
    paddingValues: PaddingValues
) {
    val navController = remember { fragment.findNavController() }
    // Each new value from the state flow recomposes this function, so the branches below are
    // chosen again from the latest state.
    val collectAsState = fragment.viewModel.subjects.stateFlow.collectAsState()
    val isLoading = q_2.C(collectAsState.value.state)
    if (isLoading) {
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator()
        }
        // Returning here keeps both the grid and the error controller out of the composition while
        // the spinner shows.
        return
    }
    if (q_2.E(collectAsState.value.state)) {
        val isTablet = remember { DeviceUtils.isTablet(fragment.requireContext()) }
        // Targeting for the notices is taken from the first loaded subject
        val subjectTarget = remember {
            // Because this remember has no keys, the target is fixed at the first composition of
            // this branch. With null or empty data it stays null, and both notice calls get null
            // key-value pairs.
            collectAsState.value.data?.firstOrNull()?.let {
                AppSpaceTarget.SubjectTarget(it.id, it.name, it.slug)
            }
        }
        val topNotices = rememberAppSpaceNotice(
            *arrayOf(fragment.getPageKey()),
            keyValuePairs = subjectTarget?.keyValuePairs
        )
        // With the default page key this asks for "subjects-page-bottom", alongside
        // "subjects-page" for the top notices.
        val bottomNotices = rememberAppSpaceNotice(
            *arrayOf(fragment.getPageKey() + "-bottom"),
            keyValuePairs = subjectTarget?.keyValuePairs
        )
        val columns = if (isTablet) 2 else 1
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            contentPadding = PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 60.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            NoticeGridBuilder(topNotices, bottomNotices, collectAsState, fragment, navController).invoke(this)
        }
    }
    // Reloads with the same four values that onResume uses; loadSubjects ignores the call while
    // UiStateChecks.isActive holds for the current state.
    val onTryAgain: () -> Unit = {
        fragment.viewModel.loadSubjects(
            fragment.country,
            fragment.examGroup,
            fragment.subjectsExam,
            fragment.getFrom()
        )
    }
    // Reached on every path except the spinner, so it is composed after the grid too, and it
    // decides from the state value itself what to show.
    ErrorController(
        Modifier.fillMaxSize().padding(paddingValues),
        collectAsState.value,
        DesignDialog.Config(null, null, 2131951666, null, onTryAgain)
    )
}
