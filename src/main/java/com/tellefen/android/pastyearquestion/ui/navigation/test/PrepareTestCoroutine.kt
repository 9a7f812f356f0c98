/*
 * Saves the retake data on the IO dispatcher, then navigates the fragment to the
 * "past-question-test" route. The navigation options for that route are built by a
 * RetakeTestHandler.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import userdata.TestDetails

/**
 * Coroutine for preparing a test.
 */
internal suspend fun CoroutineScope.prepareTest(
    fragment: RetakeTestFragment,
    data: TestDetails
) {
    withContext(Dispatchers.IO) {
        fragment.saveRetakeData(data)
    }

    // Navigation is skipped if the scope was cancelled while the save was running.
    if (isActive) {
        fragment
            .findNavController()
            .navigate("past-question-test", navOptions { RetakeTestHandler(fragment, 1)(this) })
    }
}
