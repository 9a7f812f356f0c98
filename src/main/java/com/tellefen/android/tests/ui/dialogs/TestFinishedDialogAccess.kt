package com.tellefen.android.tests.ui.dialogs

import androidx.lifecycle.ViewModelProvider
import com.tellefen.android.tests.models.TestQuestion
import com.tellefen.android.tests.models.TestSession
import com.tellefen.android.tests.ui.viewmodels.TestViewModel

/*
 * What the finished sheet's helpers (TestFinishedStatsCoroutine) read from the sheet and the test
 * screen: the sheet's view model is the activity's TestViewModel (the one `activityViewModels`
 * gives the sheet), and its session is the one the test screen saved.
 */

/** The test screen's view model, shared through the activity. */
internal val TestFinishedDialog.viewModel: TestViewModel
    get() = ViewModelProvider(requireActivity())[TestViewModel::class.java]

/** The running test's session (read from preferences on first use). */
internal val TestViewModel.session: TestSession
    get() = getSession()

/** The session's per-question states, keyed by question id. */
internal val TestSession.userStates: Map<String, TestQuestion.UserState>
    get() = state
