package com.tellefen.app.common

import kotlinx.coroutines.Dispatchers as V_2
import composehelpers.b
import kotlinx.coroutines.withContext

suspend fun recheckForTestCoroutine(
    viewModel: HomeFragment.StateViewModel
) {
    // Both loads run on V_2.b, and the saved session is published before the test list starts
    // loading.
    val savedSession = withContext(V_2.b) {
        loadSavedModelCoroutine()
    }
    viewModel.downloadProgress.value = savedSession
    val testList = withContext(V_2.b) {
        loadTestListCoroutine()
    }
    viewModel.items.value = testList
}
