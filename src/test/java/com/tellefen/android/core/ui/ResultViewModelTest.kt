/*
 * Checks that a ResultViewModel built with synchronized = true never runs two loads at once. The
 * loader counts active runs and records the highest count. Three loads start, the last two while
 * the first is still waiting 200 ms, and the peak must stay at 1.
 */
package com.tellefen.android.core.ui

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultViewModelTest {
    /** Two loads that both wait for a slow previous one still run one after the other. */
    @Test
    fun loadsThatAwaitThePreviousOneNeverOverlap() {
        val running = AtomicInteger()
        val most = AtomicInteger()
        val scope = CoroutineScope(Job())
        val model = ResultViewModel<Unit>(ResultViewModel.Props(synchronized = true)) { _, _ ->
            most.accumulateAndGet(running.incrementAndGet()) { a, b -> maxOf(a, b) }
            // NonCancellable keeps the 200 ms wait from ending early if the load is cancelled, so
            // running only drops when a run truly finishes.
            try { withContext(NonCancellable) { delay(200) } } finally { running.decrementAndGet() }
        }
        model.load(scope)
        Thread.sleep(50)
        model.load(scope)
        model.load(scope)
        // 800 ms covers three 200 ms runs one after another, plus some slack.
        Thread.sleep(800)
        assertEquals(1, most.get())
    }
}
