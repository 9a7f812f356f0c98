package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import com.tellefen.android.pastyearquestion.models.PastYearQuestion

/** The ids of the questions that carry a note among this one's (the question itself, when it has a note). */
val PastYearQuestion.noteIds: List<String> get() = listOfNotNull(notes?.questionId)
