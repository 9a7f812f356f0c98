/*
 * Holds the state of one collapsible group in a question navigation list. The tally fields are
 * Compose MutableState strings starting at "0", and each question entry carries its own observable
 * excerpt, state and correctness. Writing to any of these states recomposes the composables that
 * read them.
 */
package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.pastyearquestion.models.PastYearQuestion

/**
 * The tallies are kept as text, ready to display, so whatever fills them must write each number as
 * a string; the group starts collapsed and with no questions.
 */
data class NavigationGroup(
	val title: String,
	val correct: MutableState<String> = mutableStateOf("0"),
	val wrong: MutableState<String> = mutableStateOf("0"),
	val seen: MutableState<String> = mutableStateOf("0"),
	val marked: MutableState<String> = mutableStateOf("0"),
	val attempted: MutableState<String> = mutableStateOf("0"),
	val attemptedMarked: MutableState<String> = mutableStateOf("0"),
	val none: MutableState<String> = mutableStateOf("0"),
	val questions: MutableState<List<Question>> = mutableStateOf(listOf<Question>()),
	val isExpanded: MutableState<Boolean> = mutableStateOf(false),
) {
	/**
	 * An entry starts unseen, with an empty excerpt and isRight false until updated; position is
	 * text.
	 */
	data class Question(
		val position: String,
		val excerpt: MutableState<String> = mutableStateOf(""),
		val state: MutableState<QuestionState> = mutableStateOf(QuestionState.NOT_SEEN),
		val isRight: MutableState<Boolean> = mutableStateOf(false),
		val q: PastYearQuestion,
	) {
		/** The question itself, under the name the list's click action reads. */
		val question: PastYearQuestion
			get() = q
	}
}
