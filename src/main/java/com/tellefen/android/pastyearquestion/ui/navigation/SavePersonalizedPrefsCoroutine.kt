/*
 * Stores the personalize choices before a test starts. It numbers every question of the visible
 * sections, passes the non-empty sections to QuestionRepository, then rewrites the last session
 * under "ls" in pq-mng-v1 with the chosen maxTime and a personalized test type.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.core.content.edit

import api.ApiClient
import com.tellefen.android.pastyearquestion.models.SectionUtils
import com.tellefen.android.pastyearquestion.models.TestSession
import json.JsonUtils
import prefs.PrefsStore
import repository.QuestionRepository
import repository.SessionTypeToken

internal suspend fun PersonalizeFragment.savePersonalizedPrefs(
    state: PersonalizeFragment.ViewModel.State
) {
    // Number every question of the visible sections in display order
    SectionUtils.allQuestions(this.viewModel.visibleSections).forEachIndexed { index, question ->
        question.info().setPosition(index)
    }
    // Positions were assigned across all visible sections before this filter, so sections without
    // questions are dropped only from what the repository receives.
    QuestionRepository.setSections(this.viewModel.visibleSections.filter {
        it.questions.isNotEmpty()
    })

    val sessionJson = PrefsStore.open("pq-mng-v1").getString("ls", null)
    val session: TestSession? = if (sessionJson != null) {
        ApiClient.gson.fromJson(sessionJson, SessionTypeToken().type)
    } else {
        null
    }
    val updated = if (session != null) {
        session.copy(
            maxTime = state.maxTime,
            testType = when (session.testType) {
                "subjectWise" -> "subjectWisePersonalized"
                "paperWise" -> "paperWisePersonalized"
                "topicWise" -> "topicWisePersonalized"
                "bucketWise" -> "bucketWisePersonalized"
                else -> "personalized"
            }
        )
    } else {
        null
    }
    // When no session was stored, null is written for "ls", so the function never creates a
    // session.
    PrefsStore.open("pq-mng-v1").edit {
        putString("ls", if (updated != null) JsonUtils.toJson(updated) else null)
    }
}
