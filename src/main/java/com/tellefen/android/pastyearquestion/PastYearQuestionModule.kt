package com.tellefen.android.pastyearquestion

import com.tellefen.android.pastyearquestion.impl.QuestionRepository

/**
 * The PYQ module's services as the personalised-test screens reach them: [repository] runs the
 * personalise steps (chapters, papers, question types, questions, subjects).
 */
object PastYearQuestionModule {
    val repository = QuestionRepository
}
