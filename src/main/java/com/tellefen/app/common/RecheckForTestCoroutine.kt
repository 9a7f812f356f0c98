package com.tellefen.app.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun recheckForTestCoroutine(
    viewModel: HomeFragment.StateViewModel
) {
    // Both loads run on Dispatchers.IO, and the saved session is published before the test list starts
    // loading.
    val savedSession = withContext(Dispatchers.IO) {
        loadSavedModelCoroutine()
    }
    viewModel.downloadProgress.value = savedSession
    val testList = withContext(Dispatchers.IO) {
        loadTestListCoroutine()
    }
    viewModel.items.value = testList
}
