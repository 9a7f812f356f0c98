package com.tellefen.android.pastyearquestion.ui.components

import com.tellefen.android.tests.ui.viewmodels.TestViewModel

/**
 * Quitting a test from the quit sheet: the stored test and its session state are dropped (as after
 * a submit, without the submit), so the test is not resumed afterwards.
 */
internal fun TestViewModel.quitTest() = resetState()
