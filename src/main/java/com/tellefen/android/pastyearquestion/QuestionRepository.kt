package com.tellefen.android.pastyearquestion

import com.tellefen.android.pastyearquestion.models.PastYearQuestion

/** The questions a bookmark preview pages through, and their notes, from the past-question service. */
object QuestionRepository {
    /** The questions bookmarked in chapter [chapterId] (`GET user/bookmark/chapter/{id}/fetch`). */
    suspend fun fetchPapers(chapterId: String): List<PastYearQuestion> = PastQuestionService.instance.fetchBookmarkChapter(chapterId)

    object Notes {
        /** The user's note on question [questionId], or null when there is none. */
        suspend fun fetchNote(questionId: String) = PastQuestionService.AnswerSubmitter.getNote(questionId)
    }
}
