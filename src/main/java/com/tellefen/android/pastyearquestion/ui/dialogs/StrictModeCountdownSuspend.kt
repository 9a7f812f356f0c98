/*
 * Runs the strict-mode countdown from a coroutine tied to the violation dialog. Elapsed seconds
 * are stored in a shared MutableIntState that the dialog's UI reads to show the time left. If the
 * conditions become met, the counter is reset and nothing is submitted. If the count runs out, a
 * submit is enqueued and the screen navigates away.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import com.tellefen.android.core.extensions.navigateUpOrFinish
import com.tellefen.android.pastyearquestion.PastQuestionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import network.NetworkChecker

// Counts down ten seconds while the strict-mode conditions are unmet, then submits the test and leaves.
suspend fun CoroutineScope.StrictModeCountdownSuspend(
    _this: TestStrictModeViolatedDialog,
    conditionEnabled: State<Boolean>,
    timeSpent: MutableIntState
) {
    // Resetting to 0 here means the next violation starts a fresh ten-second window.
    if (conditionEnabled.value) {
        timeSpent.intValue = 0
        return
    }

    // While the conditions stay unmet, the counter is not reset between launches, so a restarted
    // loop resumes from the stored value. For example, a relaunch at 4 waits about six more
    // seconds.
    while (isActive && timeSpent.intValue < 10) {
        delay(1000L)
        timeSpent.intValue += 1
    }
    // Cancellation, such as the conditions changing, stops the flow here so that no submit
    // happens.
    if (isActive) {
        // The warning toast is only informational; the submit is enqueued whether or not the
        // device is online.
        if (!NetworkChecker.isConnected()) {
            Toast.makeText(
                _this.requireContext(),
                "Test will be submitted when internet connection established again.",
                Toast.LENGTH_LONG,
            ).show()
        }
        PastQuestionService.enqueueSubmitLastTest()
        // Navigation follows the enqueue, so the submission is queued before the dialog's screen
        // is left.
        _this.navigateUpOrFinish()
    }
}
