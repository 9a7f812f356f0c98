package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

/**
 * "Retake Test": asks the server for the retake (`POST user/test/{testId}/retake`) with the chosen
 * questions ([questionFilter]), name and time in minutes; the fragment starts the test when it
 * arrives.
 */
class RetakeTestLinkHandler(
    private val fragment: RetakeTestFragment,
    private val testName: MutableState<String>,
    private val questionFilter: MutableState<String>,
    private val minutes: MutableLongState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.testDetails.launchLoad(
            viewModel.viewModelScope,
            bundleOf(
                "testId" to fragment.requireArguments().getString("testId"),
                "mode" to questionFilter.value,
                "title" to testName.value,
                "time" to minutes.longValue,
            )
        )
    }
}
