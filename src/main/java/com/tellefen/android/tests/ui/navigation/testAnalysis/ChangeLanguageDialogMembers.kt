package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.fragment.app.activityViewModels
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel
import com.tellefen.android.core.extensions.languageName as nameOfLanguage

/**
 * The language sheet's view model as its actions read it: the activity's [TestAnalysisViewModel],
 * the one the sheet's own `viewModel` delegate gives.
 */
val TestAnalysisPreviewFragment.ChangeLanguageDialog.viewModelLazy: Lazy<TestAnalysisViewModel>
    get() = activityViewModels()

/**
 * A language chosen in the sheet: the analysis preview shows its questions in [language] (its pages
 * follow the view model's language), and the sheet closes.
 */
fun TestAnalysisPreviewFragment.ChangeLanguageDialog.onChange(language: String) {
    viewModelLazy.value.language.value = language
    dismiss()
}

/** A language code's name as the sheet lists it (the app's name for the code). */
internal val String.languageName: String get() = nameOfLanguage()
