package com.tellefen.android.pastyearquestion.ui.navigation.test

import android.os.CountDownTimer
import com.tellefen.android.core.ui.TestTimeUpdateEvent
import org.greenrobot.eventbus.EventBus

/**
 * The lite test's countdown: each second it posts a time update and sets the elapsed time (the
 * session's time less what is left); at zero the time is up.
 */
class QuizCountdownTimer(
    private val fragment: LiteTestFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        EventBus.getDefault().post(TestTimeUpdateEvent(millisUntilFinished))
        fragment.viewModel.elapsedLive.value = fragment.viewModel.session.maxTime - millisUntilFinished
    }

    override fun onFinish() {
        fragment.viewModel.timeUpLive.value = true
    }
}
