package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.fragment.app.activityViewModels
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel

/**
 * The language sheet's view model as its actions read it: the activity's [TestAnalysisViewModel],
 * the one the sheet's own `viewModel` delegate gives.
 */
val TestAnalysisPreviewFragment.ChangeLanguageDialog.viewModelLazy: Lazy<TestAnalysisViewModel>
    get() = activityViewModels()
