package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.tellefen.android.tests.ui.navigation.TestAnalysisFragment
import exam.content.Subject

/**
 * The test-series analysis list (TestAnalysisContent's name for it) is [SubjectScreenContent2]'s
 * analysis form: its constructor of the analysis state, nav controller, screen and fragment manager.
 * The state is the one collectAsState remembers, a MutableState, as that constructor takes it.
 */
fun TestAnalysisListContent(analysisState: State<*>, navController: NavController, fragment: TestAnalysisFragment, fragmentManager: FragmentManager) =
    SubjectScreenContent2(analysisState as MutableState<*>, navController, fragment, fragmentManager)

/**
 * A subject of [SubjectScreenContent2]'s subject list: a check row that adds [subject] to the
 * subjects chosen for the test ([MultipleSubjectsFragment.ViewModel.subjectKeys], which
 * [selection] holds as the list last drew it) or takes it out.
 */
@Composable
internal fun SubjectRow(subject: Subject, viewModel: MultipleSubjectsFragment.ViewModel, selection: MutableState<*>) {
    val chosen = selection.value as? Collection<*> ?: viewModel.subjectKeys.value
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = subject in chosen, onCheckedChange = { on ->
            val keys = viewModel.subjectKeys.value
            viewModel.subjectKeys.value = if (on) keys + subject else keys - subject
        })
        Text(subject.title)
    }
}

/** [SubjectScreenContent2]'s out-of-syllabus row: the screen's [OutOfSyllabusToggleItem]. */
@Composable
internal fun LazyItemScope.OutOfSyllabusOptionItem(viewModel: MultipleSubjectsFragment.ViewModel) =
    OutOfSyllabusToggleItem(viewModel)(this)
