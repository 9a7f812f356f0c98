/*
 * Saves where the user will resume in a chapter. It writes a resume session and an updated
 * practice session as JSON into the same preferences file, then places the chapter's questions in
 * the repository as one group. It does blocking preference work and is not suspending, so the
 * caller runs it on the IO dispatcher.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import com.tellefen.android.pastyearquestion.database.entity.PracticeSession
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import com.tellefen.android.pastyearquestion.models.flatten
import serialization.toJson
import preferences.PreferencesProvider.getPreferences
import repository.QuestionRepository as PastYearQuestionManager

internal fun saveQuestionCoroutine(
    data: ChapterFragment.ChapterViewModel.ChapterUiState,
    questionId: String,
) {
    val metaId = data.chapter.metaId
    val title = data.chapter.title
    // Time spent is summed over every question in all of the chapter's groups.
    val timeSpent = data.questions.flatten().sumOf { it.userState.timeSpent }
    val currentSession = PastYearQuestionSession(
        metaId = metaId,
        title = title,
        timeSpent = timeSpent,
        languagePreference = "en",
        viewPagerPosition = data.questions.flatten()
            .indexOfFirst { it.questionId == questionId },
    )
    val sessionEditor = getPreferences("pq-mng-v1").edit()
    sessionEditor.putString("ls", toJson(currentSession))
    // apply updates the in-memory preferences at once and writes them to disk in the background.
    sessionEditor.apply()
    // Without a stored practice session, a new one is made for the chapter's metaId, and only
    // lastQuestionId changes in its state.
    val practiceSession = data.practiceSession ?: PracticeSession(data.chapter.metaId)
    val updatedPracticeSession = practiceSession.copy(
        state = practiceSession.state.copy(
            lastQuestionId = questionId,
        ),
    )
    val practiceEditor = getPreferences("pq-mng-v1").edit()
    practiceEditor.putString("lps", toJson(updatedPracticeSession))
    practiceEditor.apply()
    // All groups are merged into one group titled with the chapter title.
    PastYearQuestionManager.groups = (
        listOf(
            PastYearQuestionGroup(
                questions = data.questions.flatten(),
                title = data.chapter.title,
            ),
        )
    )
}
