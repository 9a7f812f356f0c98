/*
 * Loads a test analysis by id and keeps the questions the analysis screen shows. The
 * analysisLoader lambda first clears any earlier questions and resets the language. It then
 * fetches the analysis off the main thread and numbers each section's questions before returning
 * it. The questions to show arrive later through publishAnalysis or setAnalysis, which stores the
 * grouped map, zeroes resultCount and flattens the groups into allQuestions.
 */
package com.tellefen.android.tests.ui.viewmodels

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.tests.impl.getAnalysisById
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.tellefen.android.tests.models.TestQuestion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class TestAnalysisViewModel : ViewModel() {

    val uiState = MutableStateFlow(UiState.StateFactory.initialized<TestAnalysisDetail, Exception>())

    val analysisLoader = ResultViewModel<TestAnalysisDetail> { _, bundle ->
        publishAnalysis(emptyMap())
        language.postValue("en")
        // The bundle must carry an "id" string; without one, the !! throws and the load fails.
        val id = bundle.getString("id")!!
        val data = withContext(Dispatchers.Default) {
            getAnalysisById(id)
        }
        // Number the questions within each section
        data.test.sections.forEach {
            // orderCount is zero-based and restarts in each section: sections of 3 and 2 questions
            // get 0,1,2 and 0,1.
            it.questions.forEachIndexed { index, q ->
                q.orderCount = index
            }
        }
        data
    }

    var groupedQuestions: Map<String, List<TestQuestion>> = emptyMap()
        private set

    var allQuestions: List<TestQuestion> = emptyList()
        private set

    /** The questions of every group in tab order; the same list as [allQuestions]. */
    val questions: List<TestQuestion>
        get() = allQuestions

    val language = MutableLiveData("en")

    val resultCount = MutableLiveData(0)

    /** The same as [publishAnalysis] (TestAnalysisNavigationAction's name for it). */
    fun setAnalysis(groupedQuestions: Map<String, List<TestQuestion>>) = publishAnalysis(groupedQuestions)

    fun publishAnalysis(groupedQuestions: Map<String, List<TestQuestion>>) {
        this.groupedQuestions = groupedQuestions
        // setValue may only run on the main thread, so other threads use postValue, which applies
        // the 0 later.
        if (Looper.getMainLooper() == Looper.myLooper())
            resultCount.value = 0
        else
            resultCount.postValue(0)

        val list = ArrayList<TestQuestion>()
        // Groups are joined in the map's iteration order; an empty map leaves allQuestions empty.
        groupedQuestions.values.forEach {
            list.addAll(it)
        }
        allQuestions = list
    }
}
