package com.tellefen.android.tests.ui.navigation

/**
 * The "Include out of syllabus questions" switch of the test's preparation screen, under the name
 * its toggle and the kind-switch router (app.ui.callbacks.SwitchingCallback kind 27) use: the
 * view model's [PrepareTestFragment.ViewModel.isOptionSelected].
 */
internal val PrepareTestFragment.ViewModel.includeOutOfSyllabus get() = isOptionSelected
