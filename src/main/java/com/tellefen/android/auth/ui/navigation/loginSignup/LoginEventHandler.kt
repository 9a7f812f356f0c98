/*
 * Dispatches click and dialog actions for several screens: variant picks the branch, and target,
 * payload and extra are cast to whatever that branch expects, so a variant paired with the wrong
 * arguments fails with a ClassCastException. Branches navigate through a NavController found from
 * a fragment or passed in, launch work in a view lifecycle scope, set a Boolean state to false
 * before acting, or drive an in-app update. LoginErrorContent creates variant 0 with the login
 * fragment, the service error and the email; the secondary constructor creates variant 5.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import android.net.Uri
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import com.tellefen.android.auth.AuthSideEffectHandler
import com.tellefen.android.auth.ui.navigation.profile.UserProfileClickListener
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession
import com.tellefen.android.pastyearquestion.ui.dialogs.resume
import com.tellefen.android.pastyearquestion.ui.dialogs.PracticeResumeOrStartOverDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.startOverCoroutine
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterTopicsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.SubjectsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.ChapterBookmarkQuestionsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.RemoveQuestionSuspendAction
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisFragment
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisRouteLambda
import com.tellefen.android.tests.ui.navigation.testAnalysis.TestAnalysisGroupFragment
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel
import com.tellefen.android.tools.ui.navigation.reminder.ReminderDismissListener
import com.tellefen.app.common.HomeFragment
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import exam.content.ChapterTopic
import exam.content.Subject
import app.keys.NavigationHelper
import app.navigation.NavigationHelpers
import app.navigation.ScreenConfigurator

class LoginEventHandler(
    private val target: Any?,
    private val payload: Any?,
    private val extra: Any?,
    private val variant: Int
) : Function0<Any> {

    /**
     * Moves its arguments into the primary slots: the NavController becomes target, the card type
     * payload and the title extra, matching what variant 5 casts.
     */
    constructor(navController: androidx.navigation.NavController, title: String, cardType: TestAnalysisFragment.CardType) :
        this(navController, cardType, title, 5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                val serviceException = (payload as ServiceException?)!!
                val loginFragment = target as LoginFragment
                // Only the two codes below lead anywhere; any other code leaves the screen as it
                // is. Both build the same email-verification deep link with the email passed
                // through, and differ in the title, the action query value and the nav options.
                val code = serviceException.code
                val email = extra as String?
                if (code == "auth/email-not-verified") {
                    val navController = NavigationHelper.findNavController(loginFragment)
                    val uri = Uri.parse("tellefen://auth/email-verification").buildUpon()
                        .appendQueryParameter("title", "Verify Email").appendQueryParameter("email", email)
                        .appendQueryParameter("action", "email_verification").build()
                    navController.navigate(uri, androidx.navigation.navOptions { (ScreenConfigurator(3)).invoke(this) })
                } else if (code == "auth/user-password-change-required") {
                    val navController = NavigationHelper.findNavController(loginFragment)
                    val uri = Uri.parse("tellefen://auth/email-verification").buildUpon()
                        .appendQueryParameter("title", "Change Password").appendQueryParameter("email", email)
                        .appendQueryParameter("action", "reset_password").build()
                    navController.navigate(uri, androidx.navigation.navOptions { (AuthSideEffectHandler(2)).invoke(this) })
                }
                return Unit
            }
            1 -> {
                // The choice depends only on whether the payload state holds exactly "resume"; any
                // other value, including null, starts over. Both paths need the session state to
                // hold a PracticeSession, and the coroutine runs in the dialog's view lifecycle
                // scope, so it is cancelled when that view is destroyed.
                val resume = ((payload as q0_2<*>).value as String?) == "resume"
                val practiceResumeOrStartOverDialog = target as PracticeResumeOrStartOverDialog
                val sessionState = extra as q0_2<*>
                if (resume) {
                    val session = ((sessionState.value as UiState<*, *>?)?.data as PracticeSession?)!!
                    ((practiceResumeOrStartOverDialog.viewLifecycleOwner).lifecycleScope).launch { resume(practiceResumeOrStartOverDialog, session) }
                } else {
                    val session = ((sessionState.value as UiState<*, *>?)?.data as PracticeSession?)!!
                    ((practiceResumeOrStartOverDialog.viewLifecycleOwner).lifecycleScope).launch { startOverCoroutine(session, practiceResumeOrStartOverDialog) }
                }
                return Unit
            }
            2 -> {
                (extra as q0_2<Boolean>).value = false
                // The Boolean state is cleared before navigating. The topic's metaId is
                // URI-encoded into the stats route, so an id "a/b" becomes "a%2Fb" and stays one
                // path segment.
                val navController = NavigationHelper.findNavController(target as ChapterTopicsFragment)
                val encodedId = Uri.encode((payload as ChapterTopic).metaId)
                NavigationHelpers.navigateSimple(navController, "past-question--pyq-stats/{id}".replace("{id}", encodedId))
                return Unit
            }
            3 -> {
                (target as q0_2<Boolean>).value = false
                // Unlike variants 2 and 4, here target is the Boolean state and payload is the
                // fragment.
                val navController = NavigationHelper.findNavController(payload as SubjectsFragment)
                val subject = extra as Subject
                val encodedId = Uri.encode(subject.metaId)
                // Both id and title are encoded; for metaId "m1" and title "Algebra & Sets" the
                // route becomes "past-question-subject/m1/statistics?title=Algebra%20%26%20Sets",
                // so the ampersand cannot split the query.
                val route = "past-question-subject/{id}/statistics?title={title}".replace("{id}", encodedId)
                val encodedTitle = Uri.encode(subject.title)
                (navController).navigate(route.replace("{title}", encodedTitle), androidx.navigation.navOptions { (ScreenConfigurator(17)).invoke(this) })
                return Unit
            }
            4 -> {
                (extra as q0_2<Boolean>).value = false
                // The Boolean state is cleared first, then removal of the bookmarked question runs
                // in the fragment's view lifecycle scope.
                val fragment = target as ChapterBookmarkQuestionsFragment
                ((fragment.viewLifecycleOwner).lifecycleScope).launch { RemoveQuestionSuspendAction(payload as BookmarkedQuestion, fragment)(this) }
                return Unit
            }
            // This variant navigates on the NavController passed in directly rather than finding
            // one from a fragment.
            5 -> {
                // The title is URI-encoded, so a slash or space stays inside one path segment. For
                // "Physics" and id 2, the route is "past-question-test-analysis-group/Physics/2".
                val route = "past-question-test-analysis-group/{title}/{type}"
                    .replace("{title}", Uri.encode(extra as String))
                    .replace("{type}", (payload as TestAnalysisFragment.CardType).id.toString())
                (target as androidx.navigation.NavController).navigate(route, androidx.navigation.navOptions { (AuthSideEffectHandler(26)).invoke(this) })
                return Unit
            }
            6 -> {
                // The group's questions are published to the view model before navigating, so they
                // are already set when the preview route opens.
                val questions = (payload as TestAnalysisGroupFragment.GroupViewModel.Group).questions
                (target as TestAnalysisViewModel).publishAnalysis(questions)
                (extra as androidx.navigation.NavController).navigate("test-analysis/preview", androidx.navigation.navOptions { (TestAnalysisRouteLambda(9)).invoke(this) })
                return Unit
            }
            7 -> {
                // timeState holds "H:mm" with a 24-hour hour, so "18:30" opens the picker at 18:30.
                val timeState = payload as q0_2<String>
                // A value without a colon fails destructuring with an IndexOutOfBoundsException
                // and a non-numeric part throws NumberFormatException; any parts after the second
                // are ignored.
                val (hour, minute) = timeState.value.split(":").map { Integer.parseInt(it) }
                val materialTimePicker = MaterialTimePicker.Builder().setHour(hour).setMinute(minute).build()
                // Confirming the picker hands it and timeState to UserProfileClickListener in
                // variant 1, which can write the chosen time back; dismissing it goes to
                // ReminderDismissListener with the Boolean state from extra.
                materialTimePicker.addOnPositiveButtonClickListener(UserProfileClickListener(materialTimePicker, timeState, 1))
                materialTimePicker.addOnDismissListener(ReminderDismissListener(extra as q0_2<Boolean>))
                materialTimePicker.show((target as Fragment).childFragmentManager, "time_picker")
                return Unit
            }
            else -> {
                // Any status other than 11, including null, starts a flexible update flow when the
                // stored AppUpdateInfo is present and otherwise does nothing; status 11 finishes
                // the update with completeUpdate.
                val status = (payload as MutableState<*>).value as Int?
                val homeFragment = target as HomeFragment
                // Install status 11 means the update is already downloaded
                if (status == null || status != 11) {
                    val updateInfo = (extra as q0_2<*>).value as AppUpdateInfo?
                    if (updateInfo != null) {
                        val updateManager = homeFragment.updateViewModel.appUpdateManager
                        val activity = homeFragment.requireActivity()
                        // Required-properties check of the update options builder
                        val flags = ((0 or 1) or 2).toByte()
                        if (flags.toInt() != 3) {
                            val builder = StringBuilder()
                            if ((flags.toInt() and 1) == 0) {
                                builder.append(" appUpdateType")
                            }
                            if ((flags.toInt() and 2) == 0) {
                                builder.append(" allowAssetPackDeletion")
                            }
                            throw IllegalStateException("Missing required properties:" + builder.toString())
                        }
                        updateManager.startUpdateFlow(updateInfo, activity, AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).setAllowAssetPackDeletion(false).build())
                    }
                } else {
                    homeFragment.updateViewModel.appUpdateManager.completeUpdate()
                }
                return Unit
            }
        }
    }
}
