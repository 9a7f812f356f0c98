package com.tellefen.android.theory.ui.books

import android.widget.ProgressBar
import com.tellefen.android.theory.databinding.FragmentBookChapterQuestionsBinding
import com.tellefen.android.theory.models.BookPracticeSession

/** The question page's loading spinner, as [QuestionListLoadedCallback] names it. */
internal val FragmentBookChapterQuestionsBinding.progress: ProgressBar
    get() = progressIndicator

/** The session's practice state in the book, where the question on screen is recorded. */
internal val BookPracticeSession.book: BookPracticeSession.PracticeState
    get() = state

/** Records [id] as the session's last question, which the saved session keeps. */
internal fun BookPracticeSession.PracticeState.selectQuestion(id: String) {
    lastQuestionId = id
}

/**
 * Hooks the page's question stepping: [QuestionListLoadedCallback] sees each question first (it
 * records it, enables Previous and Next by its neighbours and clears the last page), and the two
 * buttons show the question one place before or after it in the loaded list.
 */
internal fun BookChapterQuestionsFragment.bindQuestionSteps() {
    val loaded = QuestionListLoadedCallback(this, false)
    questionsLiveData.observe(viewLifecycleOwner) { loaded(it) }
    binding?.previousButton?.setOnClickListener { showQuestionAt(-1) }
    binding?.nextButton?.setOnClickListener { showQuestionAt(1) }
}

private fun BookChapterQuestionsFragment.showQuestionAt(offset: Int) {
    val position = questionsLiveData.value?.userState?.position ?: return
    getQuestions().getOrNull(position + offset)?.let { questionsLiveData.value = it }
}
