package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.lifecycle.MutableLiveData

/**
 * MutableLiveData.postValue under the minified name the group preparation calls
 * ([prepareAnalysisGroups] publishes its groups from Dispatchers.Default, off the main thread).
 */
internal fun <T> MutableLiveData<T>.i(value: T) {
    postValue(value)
}
