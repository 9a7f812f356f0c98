/*
 * Counts a test down in one-second ticks. Each tick posts the remaining time on the default
 * EventBus and publishes elapsed time through the fragment's view model, which also receives a
 * time-up flag at the end.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import android.os.CountDownTimer
import com.tellefen.android.core.ui.TestTimeUpdateEvent

/**
 * CountDownTimer for a test.
 */
class TestCountDownTimer(
    val fragment: TestFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        org.greenrobot.eventbus.EventBus.getDefault().post(TestTimeUpdateEvent(millisUntilFinished))
        // Elapsed time is maxTime minus the remaining time; for example, maxTime 600000 with
        // 540000 left gives 60000.
        fragment.viewModel.elapsedLive.value = fragment.viewModel.session.maxTime - millisUntilFinished
    }

    override fun onFinish() {
        fragment.viewModel.timeUpLive.value = true
    }
}
