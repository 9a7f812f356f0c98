package com.tellefen.android.pastyearquestion

/** The PYQ module's entry points that screens call by this name. */
object PastYearQuestions {
    /** Submits the test left unfinished in the background (SubmitLastTestWorker). */
    @JvmStatic
    fun submitLastTest() = PastQuestionService.enqueueSubmitLastTest()
}
