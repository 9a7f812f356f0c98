package com.tellefen.android.pastyearquestion.start

import com.tellefen.app.common.HomeActivity
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.impl.BookmarkQuestionSafeCalls
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import kotlinx.coroutines.runBlocking
import com.tellefen.android.pastyearquestion.PastQuestionService
import testsupport.AppStart
import testsupport.Backend

/**
 * The PYQ jobs' start: the app started as a first run does (exam chosen), the shipped user Asha
 * signed in through the app's login view model, then the job's link opened as a link opens it.
 */
object PyqStart {
    const val USER = "u-asha"

    /** The past-question service's record of Asha. */
    val asha: stubserver.PastQuestionService.UserData
        get() = (Backend.start().service("past-question.api.example") as stubserver.PastQuestionService).users
            .getOrPut(USER) { stubserver.PastQuestionService.UserData() }

    /** Starts the app, signs Asha in and opens [link] in Home. */
    fun open(link: String): HomeActivity {
        signIn()
        return AppStart.open(link)
    }

    /** Starts the app as a first run does and signs Asha in through the app's login view model. */
    fun signIn() {
        AppStart.home()
        AppStart.signIn()
    }

    /**
     * A kinematics test submitted to Asha's account through the app's service: the first question
     * answered right, the second wrong, the rest left; listed under [type].
     */
    fun submitKinematicsTest(type: String = "chapterWise"): PastYearQuestionTest = runBlocking {
        val groups = PastQuestionService.instance.getQuestionMeta("kinematics", topicWise = false, chapterWise = false, userStats = false)
        val questions = groups.flatMap { it.questions }
        questions.first { it.questionId == "pq-kin-1" }.userState.apply { state = QuestionState.ANSWERED; selectedIndex = mutableListOf(1) }
        questions.first { it.questionId == "pq-kin-2" }.userState.apply { state = QuestionState.ANSWERED; selectedIndex = mutableListOf(0) }
        BookmarkQuestionSafeCalls.saveTest(
            PastYearQuestionTest.create(groups, PastYearQuestionSession(title = "Kinematics", isTest = true, exam = "jee-main", maxTime = 600_000L, testType = type)),
            forceRemote = true
        )
    }
}
