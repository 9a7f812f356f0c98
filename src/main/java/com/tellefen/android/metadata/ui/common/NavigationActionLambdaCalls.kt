package com.tellefen.android.metadata.ui.common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.UpcomingQuiz
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis.QuizAnalysisFragment
import exam.content.ChapterTopic

/*
 * Members NavigationActionLambda calls in their compiled forms (getters, static navigate), and the
 * untyped state holders its branches cast to.
 */

/** A MutableState of any value: the branches cast their state to it and read or write it. */
typealias AnyMutableState = MutableState<Any?>

/** A State of any value, as the quiz branch reads it. */
typealias AnyState = State<Any?>

fun ChapterTopic.getMetaId(): String = metaId

fun ChapterTopic.getTitle(): String = title

fun UpcomingQuiz.getQuizId(): String = quizId

fun PastYearQuestionTest.getTestId(): String = testId

/** The quiz analysis's preview questions, grouped by title: its view model's question groups. */
fun QuizAnalysisFragment.QuizAnalysisViewModel.setPreviewQuestions(groups: Map<String, List<PastYearQuestion>>) =
    updateQuestions(groups)

/**
 * NavController.navigate(route, navOptions) in its compiled static form, `i.q(controller, route,
 * options, mask)` (the mask leaves the navigator extras at their default).
 */
fun NavController.Companion.q(
    controller: NavController,
    route: String,
    navOptions: NavOptions?,
    @Suppress("UNUSED_PARAMETER") mask: Int,
) = controller.navigate(route, navOptions)
