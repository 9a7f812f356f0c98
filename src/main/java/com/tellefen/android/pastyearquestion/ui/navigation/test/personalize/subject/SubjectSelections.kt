package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import com.tellefen.android.pastyearquestion.models.PersonalizedQuestionType
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel

/** The question types chosen for one subject of the test. */
internal fun ChapterViewModel.selectedQuestions(): Set<PersonalizedQuestionType> = getSelectedQuestionTypes()

/** The time (ms) the type's questions take together, as the server totals it. */
internal val PersonalizedQuestionType.timeMillis: Long get() = timeAllotted
