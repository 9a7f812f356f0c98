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
