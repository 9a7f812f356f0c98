/*
 * Stores the view model's current test as the last session in preferences. It then numbers every
 * question of the new groups in flattened order and hands those groups to the repository.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.core.content.edit
import com.tellefen.android.pastyearquestion.models.flattenQuestions
import preferences.PreferencesProvider
import repository.QuestionRepository
import serialization.Serializer
import userdata.TestDetails

/**
 * Saves the last session and renumbers the questions of the retaken test.
 */
internal fun RetakeTestFragment.saveRetakeData(data: TestDetails) {
    val lastSesh = viewModel.test

    PreferencesProvider
        .getPreferences("pq-mng-v1")
        .edit {
            // A null test writes null under "ls", which SharedPreferences treats as removing the
            // key.
            putString("ls", if (lastSesh == null) null else Serializer.serialize(lastSesh))
        }

    // The counter starts at -1 so that the first question gets position 0; for example, three
    // questions get positions 0, 1 and 2.
    var count = -1
    val newGroups = data.groups

    newGroups
        .flattenQuestions()
        .forEach { question ->
            count++

            question.userState.position = count
        }

    QuestionRepository.groups = newGroups
}
