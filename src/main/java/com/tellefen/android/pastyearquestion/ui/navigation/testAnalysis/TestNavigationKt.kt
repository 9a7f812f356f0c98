/*
 * Builds the list shown by one analysis group from the parent test analysis view model's
 * questions, and reports it as a loading, success or error state. Each load runs as a job in
 * viewModelScope, chained behind any earlier job, and the list is built on the Default dispatcher.
 * The type number picks which questions are kept. The id is matched against testId for the first
 * item and against sectionId for the rest. On success the result goes both into items and into the
 * success state.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.models.collectGroupItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger

/**
 * The parent view model must already hold its questions, since testQuestions and questionList are
 * read when the job starts, not when prepare is called.
 */
fun TestAnalysisGroupFragment.SingleGroupFragment.SingleGroupViewModel.prepare(
    viewModel: TestAnalysisFragment.TestAnalysisViewModel,
    type: Int,
    id: String,
) {
    // The outer coroutine only waits; the load itself runs in a second launch stored in job, so
    // the next call to prepare can join it.
    viewModelScope.launch {
        // Lets the previous load finish before a new one starts
        job?.join()
        job = viewModelScope.launch {
            // Loading is posted before any filtering, so observers see it even when the work later
            // fails.
            state.postValue(UiState.loading())

            val groups = viewModel.testQuestions
            items.addAll(viewModel.questionList)

            try {
                // Filtering runs on Default, off the main thread that viewModelScope uses;
                // postValue lets results be sent from this worker thread.
                withContext(Dispatchers.Default) {
                    // items is emptied before the new list is built; if building fails it stays
                    // empty, because itemsList is only copied in at the end.
                    items.clear()
                    val itemsList = mutableListOf<Any>()

                    // Each type adds the first item of a summary, a header and the matching items
                    when (type) {
                        // Type 0 filters on id alone, so every question of the test or section
                        // reaches collectGroupItems.
                        0 -> {
                            // If collectGroupItems finds nothing for this id, first() throws
                            // NoSuchElementException and the catch below posts an error instead of
                            // a list.
                            itemsList.add(
                                collectGroupItems(
                                    groups,
                                    { it.testId == id },
                                    { it.answerByUser == it.correctAnswerByAuthor },
                                    { it.qId },
                                    { it.answerByUser != null },
                                ).first()
                            )
                            // On success every branch yields summary, header, then section items
                            // in that order.
                            itemsList.add(typeHeader(type))
                            // Types 0, 2 and 4 pass the view model's questionFilter and
                            // questionOrder here, while type 3 and the default branch pass fixed
                            // lambdas.
                            itemsList.addAll(
                                collectGroupItems(
                                    groups,
                                    { it.sectionId == id },
                                    questionFilter,
                                    questionOrder,
                                    { it.answerByUser == it.correctAnswerByAuthor },
                                )
                            )
                        }

                        // Type 2 also requires a non-null answerByUser, so only attempted
                        // questions whose answer differs from the author's remain.
                        2 -> {
                            itemsList.add(
                                collectGroupItems(
                                    groups,
                                    { it.testId == id && it.answerByUser != null },
                                    { it.answerByUser != it.correctAnswerByAuthor },
                                    { it.level },
                                    { it.answerByUser != null },
                                ).first()
                            )
                            itemsList.add(typeHeader(type))
                            itemsList.addAll(
                                collectGroupItems(
                                    groups,
                                    { it.sectionId == id && it.answerByUser != null },
                                    questionFilter,
                                    questionOrder,
                                    { it.answerByUser != it.correctAnswerByAuthor },
                                )
                            )
                        }

                        // Type 3 keeps only questions with a null answerByUser.
                        3 -> {
                            itemsList.add(
                                collectGroupItems(
                                    groups,
                                    { it.testId == id && it.answerByUser == null },
                                    { it.answerByUser == null },
                                    { it.qId },
                                    { true },
                                ).first()
                            )
                            itemsList.add(typeHeader(type))
                            itemsList.addAll(
                                collectGroupItems(
                                    groups,
                                    { it.sectionId == id && it.answerByUser == null },
                                    { it.answerByUser == null },
                                    { it.level },
                                    { true },
                                )
                            )
                        }

                        // Type 4 keeps questions whose answerByUser equals correctAnswerByAuthor.
                        4 -> {
                            itemsList.add(
                                collectGroupItems(
                                    groups,
                                    { it.testId == id && it.answerByUser == it.correctAnswerByAuthor },
                                    { it.answerByUser == it.correctAnswerByAuthor },
                                    { it.level },
                                    { true },
                                ).first()
                            )
                            itemsList.add(typeHeader(type))
                            itemsList.addAll(
                                collectGroupItems(
                                    groups,
                                    { it.sectionId == id && it.answerByUser == it.correctAnswerByAuthor },
                                    questionFilter,
                                    questionOrder,
                                    { it.answerByUser == it.correctAnswerByAuthor },
                                )
                            )
                        }

                        else -> {
                            // Every other type, including 1, lands here; unlike type 2 the test
                            // filter has no null check, so an unanswered question with
                            // answerByUser null and correctAnswerByAuthor "B" passes because null
                            // != "B".
                            itemsList.add(
                                collectGroupItems(
                                    groups,
                                    { it.testId == id && it.answerByUser != it.correctAnswerByAuthor },
                                    { it.answerByUser != null },
                                    { it.qId },
                                    { true },
                                ).first()
                            )
                            itemsList.add(typeHeader(type))
                            itemsList.addAll(
                                collectGroupItems(
                                    groups,
                                    { it.sectionId == id && it.answerByUser != it.correctAnswerByAuthor },
                                    { it.answerByUser != null },
                                    { it.qId },
                                    { it.answerByUser != it.correctAnswerByAuthor },
                                )
                            )
                        }
                    }
                    items.addAll(itemsList)
                    state.postValue(UiState.success(itemsList))
                }
            } catch (e: Exception) {
                // Failures are logged before the error state is posted, so the screen leaves
                // loading either way.
                ErrorLogger.log(e)
                state.postValue(UiState.error(e))
            }
        }
    }
}
