/*
 * Persists session state to the "pq-mng-v1" preferences and the repository. The practice session,
 * when present, goes under "lps", the last test info goes under "ls", and the question groups
 * replace the repository's groups.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.core.content.edit
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import preferences.PreferencesProvider
import repository.QuestionRepository
import serialization.Serializer

internal fun saveSessionState(
    practiceSession: PracticeSession?,
    lastTestInfo: PastYearQuestionSession?,
    questions: List<PastYearQuestionGroup>
) {
    // A null practice session leaves any earlier "lps" value untouched, unlike "ls" below.
    practiceSession?.apply {
        PreferencesProvider
            .getPreferences("pq-mng-v1")
            .edit {
                putString("lps", Serializer.serialize(practiceSession))
            }
    }

    PreferencesProvider
        .getPreferences("pq-mng-v1")
        .edit {
            // A null lastTestInfo removes "ls", so no stale last test survives.
            putString("ls", if (lastTestInfo == null) null else Serializer.serialize(lastTestInfo))
        }

    // The groups are replaced after both preference edits have been applied.
    QuestionRepository.groups = questions
}
