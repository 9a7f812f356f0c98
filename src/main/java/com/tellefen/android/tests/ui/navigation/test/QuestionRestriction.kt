package com.tellefen.android.tests.ui.navigation.test

import android.widget.TextView
import com.tellefen.android.tests.R
import com.tellefen.android.tests.models.TestQuestion
import com.tellefen.android.tests.models.TestSession
import com.tellefen.android.tests.models.TestStructure
import com.tellefen.android.tests.ui.viewmodels.TestViewModel
import databinding.QuestionBinding

/*
 * The names the question page's attempt-limit message (PrepareQuestionCoroutine) reads: the
 * session's answers, a section's name and its optional range's bounds, and the message's view.
 */

/** The test in progress: the session whose answers the limit counts. */
fun TestViewModel.getTestProgress(): TestSession = getSession()

/** The session's user state of each question, by question id. */
fun TestSession.getAnswers(): Map<String, TestQuestion.UserState> = state

fun TestStructure.TestSection.getName(): String = title

/** How many questions of the range may be attempted. */
fun TestStructure.TestSection.Optional.getMaxAttempts(): Int = max

fun TestStructure.TestSection.Optional.getStartIndex(): Int = start

fun TestStructure.TestSection.Optional.getEndIndex(): Int = end

/** The message under the marks label; the layout keeps it gone until a message is shown. */
val QuestionBinding.restrictionMessageText: TextView
    get() = root.findViewById(R.id.restriction_message_text)!!
