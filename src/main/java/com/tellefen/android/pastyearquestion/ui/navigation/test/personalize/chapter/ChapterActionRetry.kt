package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.fragment.app.Fragment
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisFragment

/** The retry of a screen's error panel, chosen by [code]: 4 loads the analysed test again. */
class ChapterActionRetry(private val code: Int, private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        when (code) {
            4 -> (fragment as TestAnalysisFragment).reload()
        }
    }
}
