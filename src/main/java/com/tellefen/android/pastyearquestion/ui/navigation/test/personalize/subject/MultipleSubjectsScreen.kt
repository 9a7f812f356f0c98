package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment

/**
 * The fragment's screen under the name its view calls: [MultipleSubjectsContent] (the subject choice,
 * then the chosen subjects' chapter steps) of the fragment whose view model [viewModel] is.
 */
@Composable
fun MultipleSubjectsScreen(@Suppress("UNUSED_PARAMETER") viewModel: MultipleSubjectsFragment.ViewModel) =
    MultipleSubjectsContent(LocalView.current.findFragment<MultipleSubjectsFragment>())()
