/*
 * Draws the sheet shown when a test ends, from the TestViewModel the activity shares with the test
 * screen. Once the questions load, TestFinishedStatsCoroutine fills remembered counters for the
 * tally. Submitting goes through submitTest in the view model's scope. The fragment's submitting
 * and errorMessage states drive the spinner and the error line, and a success replaces the test
 * screen with the analysis route.
 */
package com.tellefen.android.tests.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.tellefen.android.core.extensions.formatDouble
import uistate.isSuccess
import com.tellefen.android.tests.ui.viewmodels.TestViewModel
import com.tellefen.android.tests.ui.viewmodels.submitTest
import kotlinx.coroutines.launch

/**
 * The finished-test sheet: "Time's up" once the test's time is used, otherwise a confirmation, and
 * a button that submits the saved session. The server scores it; on success the sheet opens the
 * attempt's analysis, on failure it shows the server's message and lets the user try again.
 */
@Composable
internal fun TestFinishedDialogContent(fragment: TestFinishedDialog) {
    // Keyed on the sheet, so the activity-scoped lookup runs once per sheet and returns the
    // instance the test screen uses.
    val viewModel = remember(fragment) { ViewModelProvider(fragment.requireActivity())[TestViewModel::class.java] }
    val timeUp by viewModel.sessionValidFlow.collectAsState()
    // Held by the sheet rather than remembered here; the button's handlers write their values.
    val submitting = fragment.submitting
    val error = fragment.errorMessage
    val test by viewModel.questionState.collectAsState()
    // The attempt's tally, counted off the main thread once the test's questions are loaded.
    val attempted = remember { mutableIntStateOf(0) }
    val marked = remember { mutableIntStateOf(0) }
    val notAttempted = remember { mutableIntStateOf(0) }
    val attemptedMarks = remember { mutableDoubleStateOf(0.0) }
    // Null unless the questions loaded successfully, so while loading or after a failed load only
    // the title, any error and the button show.
    val data = if (test.isSuccess()) test.data else null
    // Keyed on data: a new questions object cancels the running count and starts another.
    LaunchedEffect(data) {
        if (data != null) {
            TestFinishedStatsCoroutine(fragment, attempted, marked, data, attemptedMarks, notAttempted).invoke(this)
        }
    }
    Column(
        Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(if (timeUp) "Time's up!" else "Finish the test?", style = MaterialTheme.typography.h6)
        if (data != null) {
            Text("Attempted: ${attempted.intValue}   Marked: ${marked.intValue}   Not attempted: ${notAttempted.intValue}")
            Text("Marks of attempted questions: ${attemptedMarks.doubleValue.formatDouble()}", style = MaterialTheme.typography.caption)
        }
        error.value?.let { Text(it, color = MaterialTheme.colors.error) }
        // The spinner replaces the button while a submit runs, so a second tap can't start
        // another.
        if (submitting.value) {
            CircularProgressIndicator()
        } else {
            Button(
                onClick = {
                    submitting.value = true
                    error.value = null
                    fragment.isCancelable = false
                    viewModel.sessionSaved = true
                    viewModel.viewModelScope.launch {
                        // The first lambda gets the new analysis id on success, the trailing one
                        // the server's message on failure.
                        submitTest(viewModel, { analysisId ->
                            val navController = NavHostFragment.findNavController(fragment)
                            fragment.dismissAllowingStateLoss()
                            // For analysis id a1 the route is test-analysis/a1; popping
                            // test-layout inclusively drops the test screen, so back doesn't
                            // return to the submitted test.
                            navController.navigate("test-analysis/$analysisId") {
                                popUpTo("test-layout") { inclusive = true }
                            }
                        }) { message ->
                            submitting.value = false
                            error.value = message
                            // After a failure the sheet becomes dismissible again only while time
                            // remains; once time is up the user must retry.
                            fragment.isCancelable = !timeUp
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            ) { with(DialogButtonContent(fragment)) { Content() } }
        }
    }
}
