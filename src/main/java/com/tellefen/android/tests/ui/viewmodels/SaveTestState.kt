package com.tellefen.android.tests.ui.viewmodels

import com.tellefen.android.tests.models.TestStructure
import json.toJson

/**
 * Stored under "_test", separate from the "_session" entry that submitTest clears.
 */
internal fun saveTestState(test: TestStructure) {
    TestViewModel.SessionPrefs.prefs.value.edit().apply {
        putString("_test", test.toJson())
        apply()
    }
}

/**
 * The start of a test, launched in the test view model's scope once its questions are numbered:
 * stores [test] under "_test" ([saveTestState]), where the test screen loads it from.
 */
internal class SaveTestState(
    private val test: TestStructure,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = saveTestState(test)
}
