package com.tellefen.android.tests.ui.navigation.test

import android.view.View
import app.question.Question
import com.tellefen.android.core.mixed.HtmlPageBuilder
import com.tellefen.android.design.html.QuestionHtmlBuilder
import com.tellefen.android.tests.models.TestQuestion
import com.tellefen.android.tests.ui.viewmodels.TestViewModel
import databinding.QuestionBinding
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The names the test question page's HTML step (RenderQuestionHtmlCoroutine) calls: the
 * question's user state and source, the template's body, the page's loading indicator and the
 * language the page is built in.
 */

fun Question.setUserState(state: Question.UserState) {
    userState = state
}

/** Where the question comes from ("pq": a past-year question, which may be added to a bookmark group). */
fun TestQuestion.getFrom(): String? = from

fun HtmlPageBuilder.setBody(html: String) {
    body = html
}

val QuestionBinding.loadingIndicator: View get() = progressIndicator

/** The language the test is shown in (the session's choice), as the page builder takes it. */
val TestViewModel.userAnswer: MutableStateFlow<String> get() = languageFlow

/** The page builder for a language that may be unset: English then, as the analysis preview does. */
fun QuestionHtmlBuilder(question: Question, language: String?): QuestionHtmlBuilder =
    com.tellefen.android.design.html.QuestionHtmlBuilder(question, language ?: "en")
