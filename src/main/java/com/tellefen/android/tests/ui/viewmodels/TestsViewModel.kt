package com.tellefen.android.tests.ui.viewmodels

import com.tellefen.android.tests.ui.navigation.TestSeriesFragment

/** The test series screen's model (its sections of tests) under the name the open-test action takes. */
typealias TestsViewModel = TestSeriesFragment.TestSeriesViewModel
