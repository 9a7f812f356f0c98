package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.tellefen.android.auth.AuthSideEffectHandler
import com.tellefen.android.core.notification.EGMessagingService
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.getQuestions
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.MultipleSubjectsFragment
import com.tellefen.android.practice.ui.dialogs.ChooseLanguageDialog
import com.tellefen.android.practice.ui.navigation.SubjectsFragment
import com.tellefen.android.subscription.ui.components.SubscriptionStatusRefreshCoroutine
import com.tellefen.android.subscription.ui.navigation.PurchaseSubscriptionFragment
import com.tellefen.android.tests.ui.dialogs.ChangeLanguageDialog
import com.tellefen.android.tests.ui.navigation.PrepareTestFragment
import com.tellefen.android.tests.ui.navigation.QuestionMapDialog
import com.tellefen.android.tests.ui.navigation.testAnalysis.TestAnalysisGroupFragment
import com.tellefen.android.theory.ui.books.BookChapterQuestionsListFragment
import com.tellefen.android.tools.ui.navigation.TaskGroupsFragment
import com.tellefen.android.tools.ui.navigation.goals.GoalsFragment
import com.tellefen.android.tools.ui.navigation.tracking.RefreshSubjectsContinuation
import com.tellefen.android.tools.ui.navigation.tracking.TrackingHomeFragment
import com.tellefen.app.common.dialogs.PassRequiredDialog
import com.tellefen.app.common.dialogs.WhyChargeEveryOne
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation.NavigationHelpers
import authmodels.ProfileUpdateRequest as PkceState
import app.tasks.DispatchTask
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * The case is chosen by caseIndex, and target must be the type that case casts to, otherwise
 * invoke throws ClassCastException. Cases 7, 18 and else return a value; every other case returns
 * Unit.
 */
class ChapterAction(
    private val caseIndex: Int,
    private val target: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        val target = this.target
        when (caseIndex) {
            0 -> {
                (target as PapersFragment).findNavController().navigate(
                    "past-question-personalized-subject-test-question-types",
                    navOptions { AuthSideEffectHandler(23)(this) }
                )
            }

            1 -> {
                (target as Function0<*>).invoke()
            }

            2 -> {
                // Decrease by 5, never below zero
                val seekBarState = target as MutableLongState
                // For example, 3 becomes 0 rather than -2, and 12 becomes 7.
                seekBarState.longValue = maxOf(0L, seekBarState.longValue - 5)
            }

            3 -> {
                val fragment = target as MultipleSubjectsFragment
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch { viewModel.getQuestions() }
            }

            4 -> {
                (target as ChooseLanguageDialog)
                    .dismissAllowingStateLoss()
            }

            5 -> {
                val fragment = target as SubjectsFragment
                val viewModel = fragment.viewModel
                ResultViewModel.launchLoad(viewModel.subjects, viewModel.viewModelScope)
            }

            6 -> {
                (target as CoroutineScope).launch { SubscriptionStatusRefreshCoroutine().run() }
            }

            7 -> {
                val fragment = target as PurchaseSubscriptionFragment
                // This case returns the child FragmentManager instead of Unit, so callers must use
                // the result.
                return fragment.childFragmentManager
            }

            8 -> {
                // The state must hold a NavController when this runs; a null value fails the cast.
                val navigation = (target as State<*>).value as NavController
                NavigationHelpers.navigateSimple(navigation, "subscription-gift-cards")
            }

            9 -> {
                (target as ChangeLanguageDialog)
                    .dismissAllowingStateLoss()
            }

            10 -> {
                val fragment = target as PrepareTestFragment
                val viewModel = fragment.viewModel
                // requireArguments throws if the fragment was created without an arguments bundle.
                val testId = fragment.requireArguments().getString("id", "")
                viewModel.loadQuestionTypes(testId, fragment.activityTestViewModel)
            }

            11 -> {
                (target as QuestionMapDialog)
                    .dismissAllowingStateLoss()
            }

            12 -> {
                val fragment = target as TestAnalysisGroupFragment
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            13 -> {
                val fragment = target as BookChapterQuestionsListFragment
                val binding = fragment.binding
                // While binding is null, nothing is posted. When a task is posted, it runs later
                // on the view's message queue, not inline.
                if (binding != null) {
                    binding.progressIndicator.post(DispatchTask(12, fragment))
                }
            }

            14 -> {
                val fragment = target as TaskGroupsFragment
                TaskGroupsFragment.GroupCreateDialog()
                    .show(fragment.childFragmentManager, "new_group_dialog")
            }

            15 -> {
                val fragment = target as GoalsFragment
                fragment.viewModel.onAction()
            }

            16 -> {
                val fragment = target as TrackingHomeFragment
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(
                    Dispatchers.Default,
                    block = RefreshSubjectsContinuation(viewModel, null)
                )
            }

            17 -> {
                val fragment = target as PassRequiredDialog
                // runCatching swallows any failure from showing the dialog, such as an
                // IllegalStateException after state has been saved.
                runCatching {
                    WhyChargeEveryOne().show(fragment.childFragmentManager, "why_charge_dialog")
                }
            }

            18 -> {
                // PKCE code challenge: URL-safe Base64 of the SHA-256 of the code verifier, without padding or line breaks
                val codeVerifier = (target as PkceState).codeVerifier
                return try {
                    val digest = MessageDigest.getInstance("SHA-256")
                    val verifierBytes = codeVerifier.toByteArray(Charset.forName("US-ASCII"))
                    digest.update(verifierBytes)
                    // A 32-byte digest encodes to 43 characters without padding. URL_SAFE uses '-'
                    // and '_' in place of '+' and '/'.
                    Base64.encodeToString(
                        digest.digest(),
                        Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
                    )
                } catch (e: NoSuchAlgorithmException) {
                    // Both failures yield null instead of a challenge, so callers of this case
                    // must handle a null result.
                    null
                } catch (e: UnsupportedEncodingException) {
                    null
                }
            }

            else -> {
                // Meta-data declared for the messaging service in the manifest
                val service = target as EGMessagingService
                val componentName = ComponentName(service, EGMessagingService::class.java)
                // API 33 added the ComponentInfoFlags overload. Both branches pass the same flag
                // value.
                val metaData = if (Build.VERSION.SDK_INT >= 33) {
                    service.packageManager.getServiceInfo(
                        componentName,
                        PackageManager.ComponentInfoFlags.of(128L)
                    ).metaData
                } else {
                    service.packageManager.getServiceInfo(componentName, 128).metaData
                }
                // Can be null when the service declares no meta-data.
                return metaData
            }
        }
        // Cases without their own return reach this point and yield Unit.
        return Unit
    }
}
