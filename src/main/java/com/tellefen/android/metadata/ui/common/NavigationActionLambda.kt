/*
 * Runs one of eight click actions: branches 0 to 6, plus a fallback for any other code. Each
 * action reads its inputs from three untyped slots that are fixed at construction. Callers such as
 * the sort dialog build an instance with a branch number and owner, state and payload values, and
 * Compose invokes it as a plain no-argument function. The actions update a sort index, navigate by
 * route or deep link, store preview questions, launch a goal update, or open a single-date picker.
 * Each branch casts the slots to the types it expects, so a caller that pairs a branch with
 * mismatched slots fails with a ClassCastException when the action runs.
 */
package com.tellefen.android.metadata.ui.common

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.o0_2
import com.tellefen.android.metadata.ui.common.AnyMutableState as q0_2
import com.tellefen.android.metadata.ui.common.AnyState as u1_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.e0_2
import params.AnalyticsParams
import com.tellefen.android.auth.AuthSideEffectHandler
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.UpcomingQuiz
import com.tellefen.android.pastyearquestion.models.groupByStatus
import com.tellefen.android.pastyearquestion.models.groupsToMap
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterTopicsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizHomeFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizNavLambda
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis.QuizAnalysisFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestsHistoryFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.StateUpdateHandler
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisFragment
import com.tellefen.android.tools.ui.navigation.goals.GoalsFragment
import com.tellefen.android.tools.ui.navigation.reminder.ReminderDismissCallback
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.material.datepicker.B_2
import com.google.android.material.datepicker.F_2
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.a_2
import com.google.android.material.datepicker.i
import com.google.android.material.datepicker.u_2
import com.google.android.material.datepicker.v_2
import exam.content.ChapterTopic
import models.Goal
import keyboard.KeyboardHelper
import app.keys.NavigationHelper
import app.navigation.NavigationHelpers
import composehelpers.a
import composehelpers.a_2
import composehelpers.b
import composehelpers.d
import composehelpers.i
import composehelpers.q
import composehelpers.j
import androidx.compose.runtime.b
import com.google.android.material.datepicker.v0
import com.google.android.material.datepicker.a
import com.google.android.material.datepicker.b
import com.google.android.material.datepicker.d

/**
 * Click action shared by several screens; [branch] selects the action that runs.
 */
class NavigationActionLambda : Function0<Unit> {
    /**
     * Selects the action: 0 toggles the sort, 1 to 5 navigate, 6 updates a goal, and any other
     * value opens the date picker.
     */
    @JvmField
    val branch: Int

    /**
     * The object the action works on, cast per branch: a fragment, the sort dialog, or a
     * navigation controller.
     */
    @JvmField
    val owner: Any

    /**
     * Per-branch input, such as a flag or list holder, a sort index holder or a card type; in the
     * fallback branch it is handed to a StateUpdateHandler registered on the picker.
     */
    @JvmField
    val state: Any

    /**
     * The item the action targets, such as a sort option, chapter, quiz, test, title or goal; in
     * the fallback branch it is given to a ReminderDismissCallback.
     */
    @JvmField
    val payload: Any

    /**
     * Typed constructor for fragment owners whose state and payload are both mutable holders; it
     * takes state before payload.
     */
    constructor(fragment: Fragment, state: q0_2, payload: q0_2, branch: Int) {
        this.branch = branch
        this.owner = fragment
        this.state = state
        this.payload = payload
    }

    /**
     * Untyped constructor that takes payload before state, the reverse of the first one.
     * SortOptionsContent uses it with the option as payload and the index holder as state, so
     * swapping the arguments would silently cross the two slots.
     */
    constructor(owner: Any, payload: Any, state: Any, branch: Int) {
        this.branch = branch
        this.owner = owner
        this.payload = payload
        this.state = state
    }

    /**
     * Casts happen only inside the chosen branch, so slots a branch does not read may hold values
     * of any type.
     */
    override fun invoke() {
        when (branch) {
            0 -> {
                val dialog = owner as ChaptersFragment.SortDialog
                // Example: if the active index is 2, tapping option (2, label) writes -1, and
                // tapping (1, label) writes 1.
                val sortIndex = (state as q0_2).value as Int
                val next = payload as kotlin.Pair<Int, String>
                val next1 = next.first as Int
                // Selecting the active option again clears the sort
                dialog.viewModel.sortIndex.value = if (sortIndex == next1) {
                    -1
                } else {
                    next.first
                }
            }
            1 -> {
                (state as q0_2).value = false
                // The flag is cleared before navigating. Uri.encode escapes the id and the title,
                // so a title such as "Cell / Tissue" fills a single path segment as
                // Cell%20%2F%20Tissue.
                NavigationHelpers.navigateTo(
                    NavigationHelper.findNavController(owner as ChapterTopicsFragment),
                    "past-question--chapter-pyq-practice-stats/{id}/{title}".replace("{id}", Uri.encode((payload as ChapterTopic).getMetaId())).replace("{title}", Uri.encode(payload.getTitle()))
                )
            }
            2 -> {
                // A true flag sends the quiz to its analysis route and a false flag to its prepare
                // route; both routes encode the same quiz id.
                if ((state as u1_2).value as Boolean) {
                    androidx.navigation.i.q(NavigationHelper.findNavController(owner as QuizHomeFragment), "pyq/quiz/analysis/{id}".replace("{id}", Uri.encode((payload as UpcomingQuiz).getQuizId())), a2_2.s(AuthSideEffectHandler(20)), 4)
                } else {
                    androidx.navigation.i.q(NavigationHelper.findNavController(owner as QuizHomeFragment), "pyq/quiz/prepare/{id}".replace("{id}", Uri.encode((payload as UpcomingQuiz).getQuizId())), a2_2.s(QuizNavLambda(0)), 4)
                }
            }
            3 -> {
                // The payload supplies the tapped position in the current group list, so it must
                // be within the list's bounds when the click fires.
                val group = ((state as q0_2).value as List<*>)[(payload as n0_2).j()] as PastYearQuestionGroup
                val fragment = owner as QuizAnalysisFragment
                // The tapped group's questions are grouped by status and stored on the view model
                // before the preview route is opened.
                fragment.viewModel.setPreviewQuestions(group.questions.groupByStatus().groupsToMap())
                NavigationHelpers.navigateTo(NavigationHelper.findNavController(fragment), "pyq/quiz/analysis/preview/{questionId}")
            }
            // Same shape as branch 1: the flag is reset before leaving the screen, here through a
            // deep link built from the test id.
            4 -> {
                (state as q0_2).value = false
                NavigationHelpers.navigateToDeepLink(NavigationHelper.findNavController(owner as TestsHistoryFragment), "tellefen://past-questions/test/retake/" + (payload as PastYearQuestionTest).getTestId())
            }
            5 -> {
                // Here the owner is the navigation controller itself. The title is encoded, and
                // the type is the card type's type value as text.
                androidx.navigation.i.q(owner as androidx.navigation.i, "past-question-test-analysis-group/{title}/{type}".replace("{title}", Uri.encode(payload as String)).replace("{type}", (state as TestAnalysisFragment.CardType).type.toString()), a2_2.s(QuizNavLambda(8)), 4)
            }
            6 -> {
                val fragment = owner as GoalsFragment
                val view = fragment.view
                // A fragment's view is null before it is created and after it is destroyed, so the
                // keyboard is hidden only when a view exists.
                if (view != null) {
                    KeyboardHelper.hide(view)
                }
                val viewModel = fragment.viewModel
                val longValue = (state as o0_2).b()
                val goal = payload as Goal
                // The update request carries the goal id and the long value read from the state as
                // its "id" and "value" entries.
                viewModel.goalsUpdateResource.launchLoad(e0_2.b(viewModel), AnalyticsParams.bundleOf(Pair("id", goal.id), Pair("value", longValue)))
            }
            else -> {
                // Single-date picker whose initial month falls back to today, then to the start bound
                val newList = B_2()
                val constraintsBuilder = a_2.b_2()
                constraintsBuilder.a = a_2.b_2.f
                constraintsBuilder.b = a_2.b_2.g
                constraintsBuilder.e = i(Long.MIN_VALUE)
                val timeInMillis = F_2.f().timeInMillis
                constraintsBuilder.e = i(timeInMillis)
                val build = constraintsBuilder.a()
                // An opening month is chosen only when the built constraints have none. It is the
                // first selected date if that lies between start and end, otherwise the current
                // month if inside, otherwise start; with no selection and today after the end
                // bound, start is used.
                if (build.d == null) {
                    // An empty selection leaves now as null, which forces the fallback to the
                    // current month.
                    var now: v_2? = if (newList.v0().isEmpty()) null else v_2.g(newList.v0().iterator().next() as Long)
                    val now2 = build.b
                    val start = build.a
                    if (now == null || now!!.compareTo(start) < 0 || now!!.compareTo(now2) > 0) {
                        now = v_2(F_2.f())
                        if (now!!.compareTo(start) < 0 || now!!.compareTo(now2) > 0) {
                            now = start
                        }
                    }
                    build.d = now
                }
                val picker = MaterialDatePicker<Any>()
                // Each picker argument is set explicitly; texts are null and their resource ids
                // are 0, except the title resource.
                val bundle = Bundle()
                bundle.putInt("OVERRIDE_THEME_RES_ID", 0)
                bundle.putParcelable("DATE_SELECTOR_KEY", newList)
                bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", build)
                bundle.putParcelable("DAY_VIEW_DECORATOR_KEY", null)
                bundle.putInt("TITLE_TEXT_RES_ID_KEY", 2131951948)
                bundle.putCharSequence("TITLE_TEXT_KEY", null)
                bundle.putInt("INPUT_MODE_KEY", 0)
                bundle.putInt("POSITIVE_BUTTON_TEXT_RES_ID_KEY", 0)
                bundle.putCharSequence("POSITIVE_BUTTON_TEXT_KEY", null)
                bundle.putInt("POSITIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0)
                bundle.putCharSequence("POSITIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null)
                bundle.putInt("NEGATIVE_BUTTON_TEXT_RES_ID_KEY", 0)
                bundle.putCharSequence("NEGATIVE_BUTTON_TEXT_KEY", null)
                bundle.putInt("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0)
                bundle.putCharSequence("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null)
                picker.arguments = bundle
                // Both listeners are registered before the picker is shown, so the state and
                // payload holders are wired up before any dismissal can happen.
                val callback = StateUpdateHandler(state as q0_2, 3)
                picker.a.add(u_2(callback::invoke))
                val callback2 = ReminderDismissCallback(payload as q0_2)
                picker.d.add(callback2)
                // The owner's child fragment manager hosts the dialog under the tag "dt_dialog",
                // so the owner must be a Fragment in this branch.
                picker.show((owner as Fragment).childFragmentManager, "dt_dialog")
            }
        }
    }
}
