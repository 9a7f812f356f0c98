package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

/**
 * The test series' analysis names its key functions by this name (TestAnalysisRowContent's
 * TestAnalysisLambdas(5), the key of a section: its title); the kind switch stands as
 * [AnalysisDispatchFunction].
 */
typealias TestAnalysisLambdas = AnalysisDispatchFunction
