/*
 * Loads every past-year question group and totals the questions' marks and allotted time. It
 * refills the view model's section lists, then publishes one State with the question count, total
 * marks and time limit. The time limit is the total time unless a session stored as JSON in
 * preferences has its time up, in which case that session's maxTime is used.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import android.content.SharedPreferences
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import com.tellefen.android.pastyearquestion.models.allQuestions
import com.google.gson.reflect.TypeToken
import json.JsonParser
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import repository.QuestionsRepository
import storage.PreferenceStore

/** PersonalizeFragment.ViewModel.prepare's body, run as a suspend block of the view model's scope. */
class PrepareCoroutine(val viewModel: PersonalizeFragment.ViewModel, continuation: Continuation<PrepareCoroutine>?) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Checked at the start of invokeSuspend; any nonzero value makes it throw instead of running.
     */
    internal var label: Int = 0

    /**
     * Ignores both arguments, builds a fresh instance and runs its body to completion without
     * suspending, so the result is Unit.
     */
    override fun invoke(obj: CoroutineScope, continuation: Continuation<Unit>): Any? = PrepareCoroutine(viewModel, null).invokeSuspend(Unit)

    fun invokeSuspend(p1: Any?): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        } else {
            val questionsRepository = QuestionsRepository.getAll()
            var totalTime = 0L
            val pastYearQuestionGroups = ArrayList<PastYearQuestionGroup>()
            val pastYearQuestionGroups2 = ArrayList<PastYearQuestionGroup>()
            pastYearQuestionGroups.addAll(questionsRepository)
            // visibleSections gets new group objects built from each title and its questions, so
            // the two lists share no group instances, though each copy holds the same questions
            // value.
            pastYearQuestionGroups2.addAll(
                questionsRepository.map {
                    val question = it.questions
                    PastYearQuestionGroup(it.title, question)
                },
            )
            val questions = allQuestions(pastYearQuestionGroups)
            val questionCount = questions.size
            var totalMarks = 0.0
            // For two questions worth 4.0 and 1.0 marks with time 60 and 90, totalMarks becomes
            // 5.0 and totalTime becomes 150, in whatever unit timeAllotted uses.
            for (question in questions) {
                totalMarks += question.marks
                totalTime += question.timeAllotted
            }
            // Clearing before addAll keeps a repeated prepare from duplicating sections. Both
            // lists are filled before the state is set, so anything reacting to the new state
            // finds them populated.
            viewModel.sections.clear()
            viewModel.sections.addAll(pastYearQuestionGroups)
            viewModel.visibleSections.clear()
            viewModel.visibleSections.addAll(pastYearQuestionGroups2)
            val mutableState = viewModel.state
            val pyqPrefs: SharedPreferences = PreferenceStore.get("pq-mng-v1")
            var questionSession: PastYearQuestionSession? = null
            var string = pyqPrefs.getString("ls", null)
            // A missing key leaves storedSession null and the total time is used. Malformed JSON
            // makes Gson throw, which ends the block before any state is set.
            val storedSession = if (string != null) JsonParser.gson.fromJson(string, object : TypeToken<PastYearQuestionSession>() {}.type) as PastYearQuestionSession else null
            val maxTime: Long
            // A stored session's maxTime is used only when that session's time is up. If the
            // second read finds nothing, the total time is used instead.
            if (storedSession != null && storedSession.isTimesUp) {
                string = PreferenceStore.get("pq-mng-v1").getString("ls", null)
                if (string != null) {
                    questionSession = JsonParser.gson.fromJson(string, object : TypeToken<PastYearQuestionSession>() {}.type) as PastYearQuestionSession
                }
                if (questionSession != null) {
                    maxTime = questionSession.maxTime
                } else {
                    maxTime = totalTime
                }
            } else {
                maxTime = totalTime
            }
            // This is the only state write in the block, and it happens after every list has been
            // refilled.
            mutableState.setValue(
                PersonalizeFragment.ViewModel.State(
                    questionCount,
                    totalMarks,
                    maxTime,
                ),
            )
            return Unit
        }
    }
}
