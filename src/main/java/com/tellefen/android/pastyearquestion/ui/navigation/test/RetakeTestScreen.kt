/*
 * Renders the retake form for one past test once the view model's createTest state reports
 * success, and otherwise shows only the loading and error views. The loaded data is read as a
 * pair: its second element is the test and its first is a TestKey with used and limit counts. The
 * test name, question filter, time mode and custom time live in saveable state keyed on the test,
 * so they are rebuilt whenever a different test arrives. The bottom button passes those states to
 * RetakeTestLinkHandler, and the view model's retakeTest state also decides whether the button is
 * enabled.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.tellefen.android.auth.ui.navigation.loginSignup.ChooseOptionAction
import com.tellefen.android.auth.ui.navigation.loginSignup.DefaultStateFactory
import com.tellefen.android.auth.ui.navigation.loginSignup.InitialStateFactory
import com.tellefen.android.auth.ui.navigation.loginSignup.SelectOptionAction
import com.tellefen.android.core.extensions.formatDurationWords
import com.tellefen.android.design.views.ErrorController
import com.tellefen.android.design.views.LoadingOverlay
import com.tellefen.android.metadata.ui.NavigationActionLambda
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.ui.dialogs.NoteTextLimitFilter
import com.tellefen.android.pastyearquestion.ui.dialogs.StateUpdateAction
import com.tellefen.android.pastyearquestion.ui.navigation.PapersStateAction
import userdata.TestKey
import preferences.PreferencesProvider

/** Retake options for a past test: name, question filter, time and the retake button. */
internal class RetakeTestScreen(private val fragment: RetakeTestFragment) {
    /**
     * Because invoke is an operator, the owner can call an instance directly inside composition,
     * as in screen().
     */
    @Composable
    operator fun invoke() {
        val viewModel = fragment.viewModel
        // collectAsState recomposes this function on every new createTest state, so each read of
        // history.value below sees the latest one.
        val history = viewModel.createTest.state.collectAsState()

        // Every status except success, including loading, ends here. The overlay and the error
        // controller get the same state, and the early return skips the whole form.
        if (!PreferencesProvider.isSuccess(history.value)) {
            LoadingOverlay(Modifier.fillMaxSize(), history.value)
            ErrorController(Modifier.fillMaxSize(), history.value, com.tellefen.android.design.views.DesignDialog.ErrorControllerBuilder().apply { RetakeTestHandler(fragment, 0)(this) })
            return
        }

        // Remembered per state value. The data must be null or a Pair, or the cast throws. Null
        // data or a null second element gives a null test, which the later safe calls allow for.
        val test = remember(history.value) { (history.value.data as Pair<*, *>?)?.second as PastYearQuestionTest? }

        val testName = rememberSaveable(test) { NavigationActionLambda(19, test).invoke() as androidx.compose.runtime.MutableState<String> }
        val timeType = rememberSaveable(test, init = DefaultStateFactory(11))
        // Unlike the other fields, this is also keyed on timeType.value, so switching between the
        // time modes rebuilds the custom time state from its initializer.
        val customTime = rememberSaveable(test, timeType.value) { androidx.work.impl.z_2(26, test).invoke() as androidx.compose.runtime.MutableLongState }
        val questionFilter = rememberSaveable(test, init = InitialStateFactory(15))

        // navigationBarsPadding and imePadding keep the bottom button clear of the system bar and
        // the on-screen keyboard.
        Column(Modifier.fillMaxSize().navigationBarsPadding().imePadding()) {
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                OutlinedTextField(
                    value = testName.value,
                    onValueChange = NoteTextLimitFilter(testName, 2),
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Test Name") },
                    singleLine = true,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(text = "Questions", fontWeight = FontWeight.Bold)

                // Each row is selected when questionFilter holds that row's key. Any other value
                // leaves all three rows unselected.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(
                        selected = questionFilter.value == "unattempted",
                        onClick = SelectOptionAction(questionFilter, 7),
                    )
                    Text(text = "Not attempted")
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(
                        selected = questionFilter.value == "wrong_unattempted",
                        onClick = { StateUpdateAction(questionFilter, 14).invoke() },
                    )
                    Text(text = "Not attempted and wrong")
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(
                        selected = questionFilter.value == "full",
                        onClick = { StateUpdateAction(questionFilter, 12).invoke() },
                    )
                    Text(text = "Full Test")
                }

                Text(text = "Time", fontWeight = FontWeight.Bold)

                // The time rows compare timeType with the same string-key pattern as the question
                // rows.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(
                        selected = timeType.value == "same",
                        onClick = { PapersStateAction(timeType, 3).invoke() },
                    )
                    // The label appears only when both the test and its performance are present,
                    // and it formats performance.maxTime.
                    val maxTimeLabel = test?.performance?.let { formatDurationWords(it.maxTime) }
                    Text(text = "Same as Before (" + maxTimeLabel + ")")
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(
                        selected = timeType.value == "custom",
                        onClick = ChooseOptionAction(timeType, 9),
                    )
                    Text(text = "Custom")
                }

                // This only hides the input. customTime keeps its value while the same-time mode
                // is chosen.
                AnimatedVisibility(visible = timeType.value == "custom") {
                    VisibilityTextContent(customTime).invoke(this, currentComposer, 0)
                }
            }

            // Keyed on both the test and the history value, so this flag is rebuilt after every
            // new createTest state.
            val isTestReady = rememberSaveable(test, history.value) { StateUpdateAction(history as androidx.compose.runtime.MutableState<*>, 13).invoke() as androidx.compose.runtime.MutableState<Boolean> }
            // Collected separately from createTest, so only a retake request that is in progress
            // affects the button.
            val retakeState = viewModel.retakeTest.state.collectAsState()

            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // All three conditions must hold. For example, ready with no retake loading but
                // customTime at 0 leaves the button disabled. This check ignores timeType, so the
                // same-time mode also needs a positive customTime.
                val retakeEnabled = isTestReady.value && !PreferencesProvider.isLoading(retakeState.value) &&
                    customTime.longValue > 0L
                // The handler receives the state objects themselves, not copies of their current
                // values.
                Button(
                    onClick = RetakeTestLinkHandler(fragment, testName, questionFilter, customTime, 0),
                    modifier = Modifier.fillMaxWidth(),
                    enabled = retakeEnabled,
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(2131100453),
                        contentColor = Color.White,
                    ),
                ) {
                    Text(text = "Retake Test")
                }

                // The limit card is shown only when the used count does not exceed the limit.
                val showLimitCard = if (androidx.compose.material.pullrefresh.q_2.E(history.value.status)) {
                    // A missing key or a missing count becomes 0. With both missing, 0 <= 0 shows
                    // the card. With used 3 and limit 5 the card shows, and with used 6 and limit
                    // 5 it stays hidden.
                    val used = ((history.value.data as Pair<*, *>?)?.first as TestKey?)?.used?.count ?: 0
                    val limit = ((history.value.data as Pair<*, *>?)?.first as TestKey?)?.limit?.count ?: 0
                    used <= limit
                } else {
                    false
                }
                AnimatedVisibility(visible = showLimitCard) {
                    // The card receives the whole history state, not just the extracted counts.
                    TestLimitCardContent(history).invoke(this, currentComposer, 0)
                }
            }
        }
    }
}
