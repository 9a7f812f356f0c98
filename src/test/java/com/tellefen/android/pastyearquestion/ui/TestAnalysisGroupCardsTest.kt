package com.tellefen.android.pastyearquestion.ui

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import com.tellefen.android.pastyearquestion.models.SingleGroupAnalysis
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.AnalysisDispatchFunction
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.GroupChartBinder
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisGroupFragment
import databinding.ExpandedGroupCardBinding
import databinding.GroupCardBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * P10: a test analysis group's card, as the group screen inflates and binds it: accuracy,
 * attempts, the score net of negative marks, and the correct, wrong and unanswered counts (as
 * bars on the card, written out on the expanded card).
 */
@RunWith(RobolectricTestRunner::class)
class TestAnalysisGroupCardsTest {
    private val group = SingleGroupAnalysis(
        "Kinematics", 8.0, 16.0, 1.0, 4.0, 600_000L, 240_000L, 75.0, 4, 4, 1, 3, 0, emptyList(),
    )

    private fun container(): FrameLayout {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return FrameLayout(ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light))
    }

    private val binder = GroupChartBinder(TestAnalysisGroupFragment.SingleGroupFragment())

    @Test
    fun groupCardShowsFiguresAndBars() {
        val card = AnalysisDispatchFunction(0)(container(), 0) as GroupCardBinding
        binder(card, 0, group)
        assertEquals("75.0%", card.accuracy.text.toString())
        assertEquals("4/4", card.marks.text.toString())
        assertEquals("7.00/16.0", card.score.text.toString())
        assertEquals(listOf(3f, 1f, 0f), card.chart.data!!.dataSets.map { it.entries.single().y })
    }

    @Test
    fun expandedCardWritesTheCountsOut() {
        val card = AnalysisDispatchFunction(0)(container(), 3) as ExpandedGroupCardBinding
        binder(card, 0, group)
        assertEquals("Kinematics", card.title.text.toString())
        assertEquals(listOf("Correct 3", "Wrong 1", "Not answered 0"), listOf(card.correct, card.wrong, card.none).map { it.text.toString() })
    }
}
