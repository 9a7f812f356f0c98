package app.navigation

import com.tellefen.android.pastyearquestion.models.PastYearQuestion

/*
 * A question's exam fields under the getter names the routers call them by (ScreenConfigurator's
 * exam-or-subject key).
 */

internal fun PastYearQuestion.getExamGroup(): String = examGroup
internal fun PastYearQuestion.getExam(): String = exam
internal fun PastYearQuestion.getStringSubject(): String = subject
