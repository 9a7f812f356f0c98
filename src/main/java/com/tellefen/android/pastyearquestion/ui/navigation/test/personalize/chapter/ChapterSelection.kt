package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

/**
 * The chapter-wise personalised test's selection (its chapters, papers and question types), as the
 * question-count step (LoginActionHandler kind 6) reads it: the view model that holds it.
 */
typealias ChapterSelection = ChapterViewModel

/** How many questions the selected question types offer together: the most the test can take. */
val ChapterViewModel.questionCount: Long
    get() = selectedQuestionTypes.value.sumOf { it.count }
