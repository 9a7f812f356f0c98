package com.tellefen.android.theory.ui.books

import com.tellefen.android.theory.models.BookQuestion

/** The chapter's loaded questions (none before the load ends), as the page's callbacks read them. */
internal fun BookChapterQuestionsFragment.getQuestions(): List<BookQuestion> =
    listViewModel.questions.stateFlow.value.data ?: emptyList()
