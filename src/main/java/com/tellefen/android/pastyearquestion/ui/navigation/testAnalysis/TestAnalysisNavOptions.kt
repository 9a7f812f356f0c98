package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.navigation.NavOptionsBuilder
import app.keys.NavigationHelper

/**
 * Options of the home banner's navigations, by [kind]: 25 (to the pass plans) and 26 (to the exam
 * chooser) both use the app's transitions.
 */
class TestAnalysisNavOptions(val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        when (kind) {
            25, 26 -> NavigationHelper.applyDefaults(builder)
            else -> throw IllegalArgumentException("No navigation options of kind $kind")
        }
    }
}
