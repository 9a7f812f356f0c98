package com.tellefen.android.practice

import app.question.Question

/** The concept questions of a chapter, for the practice pager. */
object QuestionRepository {
    suspend fun getQuestions(chapterId: String): List<Question> = EGPractice.instance.getChapterQuestions(chapterId)
}
