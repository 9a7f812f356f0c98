/*
 * Routes one-argument callbacks from many screens through a single function object. The
 * constructor fixes an integer kind and a target, and each call to invoke does three things: it
 * picks a branch by that kind, casts the argument and the target to the types that branch expects,
 * and acts on the target. Most branches react to a UiState emission by showing or dismissing
 * progress dialogs, toasts and views, or by navigating. Others fill dialog builders, write a value
 * into a view model or LiveData, or render HTML and notes into views. The class keeps no state
 * besides kind and target, so one instance can be invoked any number of times, and each call works
 * only on what its target holds at that moment.
 */
package app.ui.callbacks

import android.net.Uri
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.material.pullrefresh.q_2
import androidx.lifecycle.I_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.e0_2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptionsBuilder
import androidx.work.impl.s_2
import databinding.EmailVerificationBinding
import billing.CreateSubscriptionOrder as SubscriptionOrder
import androidx.core.os.bundleOf
import api.ApiClient
import com.tellefen.android.auth.AuthManager
import com.tellefen.android.auth.ui.navigation.loginSignup.EmailVerificationFragment
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginFragment
import com.tellefen.android.auth.ui.navigation.loginSignup.PhoneVerificationFragment
import com.tellefen.android.auth.ui.navigation.profile.UserProfileChangeEmailFragment
import com.tellefen.android.auth.ui.navigation.profile.UserProfileChangeNameFragment
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.extensions.appendBundleAsQuery
import com.tellefen.android.core.extensions.dismissDialogFragments
import com.tellefen.android.core.extensions.navigateUpOrFinish
import com.tellefen.android.core.extensions.resolveThemeColor
import com.tellefen.android.core.extensions.toSlug
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.fragments.ProgressDialogFragment
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.showEmpty
import com.tellefen.android.design.views.reset
import com.tellefen.android.design.views.HtmlWebView as TemplateWebView
import com.tellefen.android.metadata.ui.common.ChapterTopicsFragment
import com.tellefen.android.metadata.ui.common.ChaptersFragment
import com.tellefen.android.pastyearquestion.models.QuestionSortFunction
import com.tellefen.android.pastyearquestion.ui.dialogs.ChangeLanguageDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.PracticeResumeOrStartOverDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.PrepareStrictModeDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.ReportQuestionDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.StartIfNoSessionJob
import com.tellefen.android.pastyearquestion.ui.dialogs.TestFinishedDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.TestStrictModeViolatedDialog
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterFragment
import com.tellefen.android.pastyearquestion.ui.navigation.GoToQuestionCoroutine
import com.tellefen.android.pastyearquestion.ui.navigation.SubjectsAndPapersFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkGroupsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkQuestionsPreviewFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.ChapterBookmarkQuestionsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.ChapterBookmarkSupplier
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.PrepareQuizFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuestionFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.LiteTestFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.MultipleSubjectsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.AnalysisDispatchFunction
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.GroupChartBinder
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisGroupFragment
import com.tellefen.android.subscription.ui.dialogs.GiftCardPaymentDialog
import com.tellefen.android.tests.ui.navigation.PrepareTestFragment
import com.tellefen.android.tests.ui.navigation.includeOutOfSyllabus
import com.tellefen.android.tests.ui.viewmodels.TestViewModel
import com.tellefen.android.theory.models.Note
import com.tellefen.android.theory.ui.NotesClickHandler
import com.tellefen.android.theory.ui.ViewNotesFragment
import androidx.navigation.navOptions
import com.google.android.gms.internal.measurement.a2_2
import com.razorpay.Checkout
import composables.DispatchLambda
import app.workers.firebaseDefault
import kotlinx.coroutines.launch
import kotlinx.coroutines.t0_2
import app.list.GroupItemViewType
import app.list.ItemListAdapter
import app.listeners.ActionClickListener
import models.HtmlSource
import app.keys.NavigationHelper
import network.NetworkChecker
import org.json.JSONObject
import app.question.Question
import com.tellefen.android.pastyearquestion.databinding.DialogChangeLanguageBinding as ChangeLanguageBinding
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.Bindings.SingleGroupBinding as TestAnalysisGroupBinding
// the email screen's options: ScreenActionHandler kind 1, on with the email screen popped
import app.navigation.ScreenActionHandler as NavOptionsLambda
import app.navigation.NavRouteLambda
import databinding.ViewNotesBinding
import uistate.isErrorState
import uistate.isLoadingState
import composehelpers.setValue
import composehelpers.o
import composehelpers.r

/**
 * Single callback class whose behaviour is chosen by [kind]; [target] is the object the chosen branch works on.
 */
class SwitchingCallback(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Unit {
    /**
     * The branch is picked from kind on each call, and the argument and target are cast with as. A
     * kind paired with the wrong types therefore throws ClassCastException instead of being
     * skipped. Any kind outside 0 to 28, including a negative one, falls to the final HTML branch.
     */
    override fun invoke(raw: Any?) {
        when (kind) {
            0 -> {
                // The map is passed on as it arrived, with no copy here and no check of its key or
                // value types; the cast only checks that it is a HashMap.
                val filters = raw as HashMap<*, *>
                (target as FiltersHandler).applyFilters(filters)
            }

            1 -> {
                // Runs on every state emission of the email screen, and each step below tests the
                // status again. The order is: dismiss the old dialog, maybe show a new one, update
                // the message, then navigate.
                val response = raw as UiState<*, *>

                val fragment = target as EmailVerificationFragment
                // The earlier loading dialog is dismissed on every emission. Because a new one is
                // stored in progressDialog below, at most one stays up after a q_2.D status.
                fragment.progressDialog?.dismissAllowingStateLoss()
                val binding = fragment.binding as EmailVerificationBinding?
                binding?.btnRequestForOtp?.isEnabled = !q_2.D(response.status)
                // While q_2.D holds, the request button stays disabled and a fresh dialog is shown
                // under the "loading_dialog" tag. It is kept in progressDialog so the next
                // emission can dismiss it.
                if (q_2.D(response.status)) {
                    val dialog = ProgressDialogFragment.ProgressDialogFactory.newInstance(1, null)
                    fragment.progressDialog = dialog
                    dialog.show(fragment.childFragmentManager, "loading_dialog")
                }

                // The message view is visible (0) only for a q_2.A status and gone (8) for every
                // other status, so a later emission hides an old error.
                val binding2 = fragment.binding as EmailVerificationBinding?
                binding2?.emailMessage?.visibility = if (q_2.A(response.status)) 0 else 8

                if (q_2.A(response.status)) {
                    // The error text falls back to the generic string when the error is null or
                    // has no message. An error of a type other than ServiceException makes the
                    // cast throw.
                    val binding3 = fragment.binding as EmailVerificationBinding?
                    binding3?.emailMessage?.text = (response.error as ServiceException?)?.message
                        ?: fragment.getString(app.keys.R.string.generic_error_message)
                }

                // On a q_2.E status the screen navigates by deep link. An "action" argument equal
                // to "email_verification" picks the verify-email link; any other value, or none,
                // gives the forgot-password link.
                if (q_2.E(response.status)) {
                    val navController =
                        NavigationHelper.findNavController(fragment as androidx.fragment.app.Fragment)
                    val isVerification = fragment.requireArguments().getString("action") == "email_verification"
                    val deepLink =
                        Uri.parse(if (isVerification) "tellefen://auth/verify-email" else "tellefen://auth/forgot-password")
                            .buildUpon()
                    // The fragment arguments are appended as query parameters before email and
                    // token are added (less their own email and token: a link's first value of a
                    // name is the one read). A null token is sent as an empty string.
                    appendBundleAsQuery(deepLink, android.os.Bundle(fragment.requireArguments()).apply { remove("email"); remove("token") })
                    val finalDeepLink = deepLink
                        .appendQueryParameter("email", fragment.getEmailInput())
                        .appendQueryParameter("token", (response.data as String?) ?: "")
                        .build()
                    navController.o(finalDeepLink, a2_2.s(NavOptionsLambda(1)))
                }
            }

            2 -> {
                val oerResponse = raw as UiState<*, *>

                val fragment = target as LoginFragment
                // The old dialog is dismissed and the field cleared before the status is checked,
                // so progressDialog is non-null only while the q_2.D dialog below is up.
                fragment.progressDialog?.dismissAllowingStateLoss()
                fragment.progressDialog = null
                // Only one status is handled per emission: q_2.D shows the loading dialog, q_2.E
                // calls r on the nav controller, and q_2.A handles the error. Any other status
                // just leaves the dialog dismissed.
                if (q_2.D(oerResponse.status)) {
                    val newInstance = ProgressDialogFragment.ProgressDialogFactory.newInstance(1, null)
                    newInstance.show(fragment.childFragmentManager, "loading_dialog")

                    fragment.progressDialog = newInstance
                } else {
                    if (q_2.E(oerResponse.status)) {
                        val navController =
                            NavigationHelper.findNavController(fragment as androidx.fragment.app.Fragment)
                        navController.r()
                    } else {
                        if (q_2.A(oerResponse.status)) {
                            // A user missing by phone while a pending login exists gets a long
                            // toast and is sent on to Google sign-in instead of seeing the error.
                            // Without a pending login, the same code falls through to the general
                            // handling below.
                            var serviceException = oerResponse.error as ServiceException?
                            if (serviceException?.code == "auth/user-not-found-by-phone" && fragment.pendingLogin != null) {
                                android.widget.Toast.makeText(
                                    fragment.requireContext(),
                                    "Choose a email to complete signup",
                                    android.widget.Toast.LENGTH_LONG
                                ).show()
                                fragment.startWithGoogle()
                            } else {
                                if (serviceException == null) {
                                    ServiceException.DEFAULT_CODE
                                }

                                // A null error becomes an unknown-error instance, so the code and
                                // message checks below always have an exception to read.
                                serviceException = serviceException
                                    ?: ServiceException.UnknownErrorFactory.createUnknownError()
                                // An "auth/phone-required" error opens the phone-verification deep
                                // link with the fragment's idToken as googleToken, passing options
                                // from NavRouteLambda(3). Every other code ends in a short toast
                                // of the message or the generic text.
                                if (serviceException.code == "auth/phone-required") {
                                    val navController =
                                        NavigationHelper.findNavController(fragment as androidx.fragment.app.Fragment)
                                    val deepLink =
                                        Uri.parse("tellefen://auth/verify-phone").buildUpon()
                                            .appendQueryParameter("googleToken", fragment.idToken)
                                            .build()
                                    navController.o(deepLink, a2_2.s(NavRouteLambda(3)))
                                } else {
                                    android.widget.Toast.makeText(
                                        fragment.requireContext(),
                                        serviceException.message ?: fragment.getString(
                                            app.keys.R.string.generic_error_message
                                        ),
                                        android.widget.Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                }
            }

            3 -> {
                val oerResponse = raw as UiState<*, *>

                // Phone verification reacts only to q_2.A here; every other status is ignored by
                // this callback.
                if (q_2.A(oerResponse.status)) {
                    val fragment = target as PhoneVerificationFragment
                    android.widget.Toast.makeText(
                        fragment.requireContext(),
                        (oerResponse.error as ServiceException?)?.message
                            ?: fragment.getString(app.keys.R.string.generic_error_message),
                        android.widget.Toast.LENGTH_LONG
                    ).show()
                }
            }

            4 -> {
                val newText = raw as String

                val viewModel =
                    (target as UserProfileChangeEmailFragment).viewModel.value as UserProfileChangeEmailFragment.ChangeEmailViewModel
                // Surrounding whitespace is stripped before the value is stored, so "  4821 " is
                // kept as "4821"; inner spaces stay.
                viewModel.newEmailCode.value = newText.trim()
            }

            5 -> {
                val oerResponse = raw as UiState<*, *>


                // A q_2.E status confirms with a "Successful" toast and calls r on the nav
                // controller. A q_2.A status only toasts the error, and any other status does
                // nothing.
                if (q_2.E(oerResponse.status)) {
                    val fragment = target as UserProfileChangeNameFragment
                    android.widget.Toast.makeText(
                        fragment.requireContext(),
                        "Successful",
                        android.widget.Toast.LENGTH_LONG
                    ).show()
                    NavigationHelper.findNavController(fragment as androidx.fragment.app.Fragment).r()
                } else {
                    if (q_2.A(oerResponse.status)) {
                        val fragment = target as UserProfileChangeNameFragment
                        android.widget.Toast.makeText(
                            fragment.requireContext(),
                            (oerResponse.error as ServiceException?)?.message
                                ?: fragment.getString(app.keys.R.string.generic_error_message),
                            android.widget.Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            6 -> {
                // Fills an error dialog builder with a fixed title and a retry. The retry builds a
                // new DispatchLambda of kind 10 on the chapter-topics fragment each time it runs
                // and calls it at once.
                val builder = raw as DesignDialog.ErrorControllerBuilder
                builder.titleRes = app.keys.R.string.error_something_went_wrong_title
                val fragment = target as ChapterTopicsFragment
                builder.retry = { DispatchLambda(10, fragment)() }
            }

            7 -> {
                // Each emitted string replaces the search query as it is, with no trim or empty
                // check, so an empty string is stored too.
                val it = raw as String
                (target as ChaptersFragment).viewModel.searchQuery.value = it
            }

            8 -> {
                val view = raw as AppCompatTextView
                val question = target as Question
                // The string resource is formatted with the slug of the question's subject first
                // and of its chapter second.
                view.text = view.context.getString(
                    app.keys.R.string.strings_questions,
                    question.subject.toSlug(),
                    question.chapter.toSlug()
                )
            }

            9 -> {
                val selectedId = raw as String?
                val dialog = target as ChangeLanguageDialog
                // If the binding is null, nothing happens. Otherwise a new adapter replaces the
                // old one on each call, listing the keys of questionSet and marking selectedId,
                // which must be non-null here.
                val binding = dialog.binding as ChangeLanguageBinding?
                if (binding != null) {
                    binding.recyclerView.adapter = ChangeLanguageDialog.LanguageAdapter(
                        languages = dialog.bookmarkViewModel.questionSet.keys.toList(),
                        currentLang = selectedId!!,
                        onLanguageSelected = { key -> dialog.bookmarkViewModel.changeLanguage(key) }
                    )
                }
            }

            10 -> {
                val oerResponse = raw as UiState<*, *>

                // Acts only on a q_2.E status with null data. It passes a StartIfNoSessionJob for
                // the dialog to t0_2.e, along with e0_2.a of the dialog's view lifecycle owner. A
                // status with data, or any other status, does nothing.
                if (q_2.E(oerResponse.status) && oerResponse.data == null) {
                    val dialog = target as PracticeResumeOrStartOverDialog
                    t0_2.e(
                        e0_2.a(
                            dialog.viewLifecycleOwner
                        ), null, null, StartIfNoSessionJob(dialog, null), 3
                    )
                }
            }

            11 -> {
                // Same shape as kind 6, but the target is cast inside the retry lambda. A wrong
                // target type therefore shows up only when retry runs, not when the builder is
                // filled.
                val builder = raw as DesignDialog.ErrorControllerBuilder
                builder.titleRes = app.keys.R.string.error_something_went_wrong_title
                builder.retry = { DispatchLambda(
                    15, (target as PrepareStrictModeDialog)
                )() }
            }

            12 -> {
                // NavigationHelper.configure runs on the builder before popUpTo is added. The pop
                // target is the route of the current back stack entry at the moment the options
                // are built, so a current entry with a route must exist.
                val graph = raw as NavOptionsBuilder
                NavigationHelper.configure(graph)
                val entry =
                    NavigationHelper.findNavController(target as TestFinishedDialog)
                        .currentBackStackEntry
                graph.popUpTo(entry!!.destination.route!!) { NavRouteLambda(17)(this) }
            }

            13 -> {
                val strictMode =
                    target as TestStrictModeViolatedDialog.StrictModeLiveData
                // Violation is reported only when all three hold: syncSignal is true,
                // networkSignal is false and the global network state is false. A null in any of
                // them counts as not matching, so sync true, signal null and network false gives
                // false.
                strictMode.setViolated(
                    strictMode.syncSignal.value == true && strictMode.networkSignal.value == false && NetworkChecker.networkState.value == false
                )
            }

            14 -> {
                val str = raw as String
                val localQuestionFragment = target as ChapterFragment.AllQuestionsFragment
                // The emitted string goes, with the fragment, into a GoToQuestionCoroutine. That
                // coroutine is passed to t0_2.e with e0_2.a of the view lifecycle owner, the same
                // way as in kind 10.
                t0_2.e(
                    e0_2.a(
                        localQuestionFragment.viewLifecycleOwner
                    ), null, null, GoToQuestionCoroutine(localQuestionFragment, str, null), 3
                )
            }

            15 -> {
                // The dialog argument is only type-checked and its value is not used. Mock tests
                // are reloaded from the current country, exam group and exam values, any of which
                // may be null.
                raw as DesignDialog

                val subjectsAndPapersFragment = target as SubjectsAndPapersFragment
                val viewModel =
                    subjectsAndPapersFragment.subjectsViewModel.value as SubjectsAndPapersFragment.SubjectsAndPapersViewModel
                val testsViewModel =
                    subjectsAndPapersFragment.testsViewModel.value as TestViewModel
                val country = subjectsAndPapersFragment.country.value as String?
                val examGroup = subjectsAndPapersFragment.examGroup.value as String?
                viewModel.loadMockTests(
                    testsViewModel,
                    country,
                    examGroup,
                    subjectsAndPapersFragment.exam.value as String?
                )
            }

            16 -> {
                val builder = raw as DesignDialog.DialogBuilder
                val fragment = target as BookmarkGroupsFragment
                // Only onDismiss is set on this builder, to a WorkLauncher of kind 7 on the
                // bookmark groups fragment; no other field is touched.
                builder.onDismiss = WorkLauncher(7, fragment)
            }

            17 -> {
                // The emitted string is only type-checked. An open language dialog is dismissed
                // allowing state loss, so this can run after the fragment's state is saved; with
                // no dialog, nothing happens.
                raw as String
                val fragment = target as BookmarkQuestionsPreviewFragment
                val fragment2 =
                    fragment.languageDialog
                fragment2?.dismissAllowingStateLoss()
            }

            18 -> {
                val builder = raw as DesignDialog.ErrorControllerBuilder
                builder.titleRes = app.keys.R.string.error_something_went_wrong_title
                val fragment = target as ChapterBookmarkQuestionsFragment
                // Retry builds a new ChapterBookmarkSupplier of kind 1 on the fragment each time
                // it runs and calls it.
                builder.retry = { ChapterBookmarkSupplier(fragment, 1)() }
            }

            19 -> {
                val builder = raw as DesignDialog.ErrorControllerBuilder
                val fragment = target as PrepareQuizFragment
                // Same shape as kinds 6 and 18, but retry builds s_2 with kind 20 on the
                // PrepareQuizFragment and calls it.
                builder.retry = { s_2(20, fragment)() }
                builder.titleRes = app.keys.R.string.error_something_went_wrong_title
            }

            20 -> {
                val question = raw as Question

                // A new report dialog is created per call, with the question's id under "id". It
                // is shown in the QuestionFragment's child fragment manager under the tag "rd", so
                // it lives within that fragment.
                ReportQuestionDialog().apply {
                    arguments = bundleOf(
                        Pair("id", question.questionId)
                    )
                }.show(
                    (target as QuestionFragment).childFragmentManager,
                    "rd"
                )
            }

            21 -> {
                val graph = raw as NavOptionsBuilder
                val route =
                    NavigationHelper.findNavController(target as QuizFragment.SubmitQuizDialog).currentBackStackEntry?.destination?.route
                // Like kind 12 but without NavigationHelper.configure: it pops up to the submit
                // dialog's current route, with NavRouteLambda(25) as the pop options. A current
                // route must exist here.
                graph.popUpTo(route!!) { NavRouteLambda(25)(this) }
            }

            22 -> {
                raw as String?
                val liteTestFragment = target as LiteTestFragment
                // The string, which may be null, is only type-checked; the argument plays no part
                // in what dismissDialogFragments is given.
                dismissDialogFragments(liteTestFragment)
            }

            23 -> {
                val response = raw as UiState<*, *>

                // Only q_2.E states are written into the LiveData, and the whole UiState is
                // stored, not its data. Other statuses leave the previous value in place for
                // observers.
                if (q_2.E(response.status)) {
                    @Suppress("UNCHECKED_CAST")
                    (target as MutableLiveData<Any?>).value = response
                }
            }

            24 -> {
                val checked = raw as Boolean

                val viewModel =
                    target as MultipleSubjectsFragment.ViewModel
                // The checkbox state is written straight into selectAll with no check of the
                // previous value.
                viewModel.selectAll.value = checked
            }

            25 -> {
                val response = raw as UiState<*, *>
                val localSingleGroupFragment = target as TestAnalysisGroupFragment.SingleGroupFragment

                val binding = localSingleGroupFragment.binding as TestAnalysisGroupBinding?
                val loadingView = binding?.loading
                // The loading view is shown only for q_2.D and gone for every other status. It is
                // skipped when the binding is null.
                loadingView?.visibility = if (q_2.D(response.status)) 0 else 8
                if (q_2.E(response.status)) {
                    // Null data is treated as an empty list, so a q_2.E status without data shows
                    // an empty list instead of failing. The adapter is rebuilt on each such
                    // emission.
                    val items = (response.data as List<*>?) ?: emptyList<Any?>()
                    val binding2 = localSingleGroupFragment.binding as TestAnalysisGroupBinding?
                    if (binding2 != null) {
                        val recyclerView = binding2.list
                        recyclerView.adapter = ItemListAdapter(
                            items,
                            GroupItemViewType(),
                            AnalysisDispatchFunction(0),
                            GroupChartBinder(localSingleGroupFragment)
                        )
                    }
                } else {
                    // A q_2.A status leaves the screen through navigateUpOrFinish; any other
                    // status only updates the loading view.
                    if (q_2.A(response.status)) {
                        navigateUpOrFinish(localSingleGroupFragment)
                    }
                }
            }

            26 -> {
                val oerResponse = raw as UiState<*, *>

                val fragment = target as GiftCardPaymentDialog
                // dismissDialogFragments is called first on every emission. A loading state then
                // shows a new progress dialog made by newInstance(3, null) under "loading_dialog".
                dismissDialogFragments(fragment)
                if (oerResponse.isLoadingState()) {
                    val newInstance = ProgressDialogFragment.ProgressDialogFactory.newInstance(3, null)
                    newInstance.show(fragment.childFragmentManager, "loading_dialog")
                }

                // A success with null data returns at once. Otherwise the checkout is built and
                // opened inside runCatching, so any exception is logged and shown as a toast. The
                // method then returns before the error check.
                if (oerResponse.isSuccess) {
                    val data = oerResponse.data as SubscriptionOrder? ?: return
                    kotlin.runCatching {
                        val checkout = Checkout()
                        // The key id is the "razorpay_key" string of firebaseDefault, and the
                        // checkout image is the application's icon resource.
                        checkout.setKeyID(firebaseDefault.getString("razorpay_key"))
                        val applicationContext =
                            ApiClient.getApplicationContext()
                        checkout.setImage(
                            applicationContext.applicationInfo.icon
                        )
                        val requireActivity = fragment.requireActivity()
                        val jSONObject = JSONObject()
                        // The options carry the app name, the gift card description or an empty
                        // string, and the order's id, currency and amount. The amount goes in as
                        // its string form, so 49900 is sent as "49900".
                        jSONObject.put(
                            "name",
                            ApiClient.getAppName()
                        )
                        val product = fragment.giftCard
                        jSONObject.put("description", product?.description ?: "")
                        jSONObject.put("order_id", data.orderId)
                        jSONObject.put("currency", data.currency)
                        jSONObject.put("amount", data.amount.toString())
                        val currentUser = AuthManager.getCurrentUser()
                        // Prefill fields are added only for a signed-in user, and the contact only
                        // when that user has a phone.
                        if (currentUser != null) {
                            jSONObject.put("prefill.email", currentUser.email)
                            currentUser.phone?.apply {
                                jSONObject.put("prefill.contact", this)
                            }
                        }
                        checkout.open(requireActivity, jSONObject)
                        // The gift card dialog is dismissed only after open returns. If anything
                        // above throws, the dialog stays up and the failure toast is shown.
                        fragment.dismissAllowingStateLoss()
                    }.onFailure {
                        ApiClient.ErrorLogger.log(
                            it
                        )
                        android.widget.Toast.makeText(
                            fragment.requireContext(),
                            "Failed to start payment",
                            android.widget.Toast.LENGTH_LONG
                        ).show()
                    }
                    return
                }

                // Reached only when the state is not a success: an error state shows its message
                // or the generic text, and any other state shows nothing more.
                if (oerResponse.isErrorState()) {
                    android.widget.Toast.makeText(
                        fragment.requireContext(),
                        (oerResponse.error as ServiceException?)?.message
                            ?: fragment.getString(app.keys.R.string.generic_error_message),
                        android.widget.Toast.LENGTH_LONG
                    ).show()
                }
            }

            27 -> {
                val refreshing = raw as Boolean
                val localPrepareTestFragment = target as PrepareTestFragment
                val prepareTestViewModel = localPrepareTestFragment.viewModel
                prepareTestViewModel.includeOutOfSyllabus.setValue(refreshing)
                prepareTestViewModel.loadTest(
                    localPrepareTestFragment.requireArguments().getString("id", ""),
                    localPrepareTestFragment.activityViewModel
                )
            }

            28 -> {
                val response = raw as UiState<*, *>
                val localViewNotesFragment = target as ViewNotesFragment

                val delegate = localViewNotesFragment.delegate.value as DesignDialog
                // The delegate is reset on every emission, so an earlier empty state is cleared
                // before the new state decides what to show.
                delegate.reset()

                // The progress bar follows isLoading on each emission, and is visible (0) only
                // while loading.
                val binding = localViewNotesFragment.binding as ViewNotesBinding?
                binding?.progressBar?.visibility = if (response.isLoading) 0 else 8

                // Web views are first collected and only then removed. Removing children while
                // walking them by index would shift the later children down and skip some.
                val wvs = arrayListOf<View>()
                val binding2 = localViewNotesFragment.binding as ViewNotesBinding?
                if (binding2 != null) {
                    val webContainer = binding2.webContainer
                    var i = 0
                    val childCount = webContainer.childCount
                    while (i < childCount) {
                        val child = webContainer.getChildAt(i)
                        // Only TemplateWebView children are collected, so any other views in the
                        // container stay in place.
                        if (child is TemplateWebView) {
                            wvs.add(child)
                        }
                        i++
                    }
                }

                for (element in wvs) {
                    (localViewNotesFragment.binding as ViewNotesBinding?)?.webContainer?.removeView(
                        element
                    )
                    // Each old web view loses its "Android" bridge and is destroyed after removal,
                    // before any new view is added. This happens for every status, so a loading or
                    // error emission also clears the old page.
                    if (element is TemplateWebView) {
                        element.removeJavascriptInterface("Android")
                        element.destroy()
                    }
                }
                if (q_2.E(response.status)) {
                    val note = response.data as Note?
                    val singleLanguageNote = when {
                        // The theory map is looked up with the view model's language code, which
                        // must be non-null. When that key is missing, the entry under whichever
                        // key the map yields first is used. Example: keys en and bn with code hi
                        // pick the first key's entry.
                        note?.theory?.containsKey(localViewNotesFragment.viewModel.languageCode.value!!) == true -> {
                            note.theory?.get(localViewNotesFragment.viewModel.languageCode.value!!)
                        }

                        else -> note?.theory?.let { theory -> theory.keys.firstOrNull()?.let { theory[it] } }
                    }
                    // When the note, its theory map or the chosen entry is null, the empty state
                    // is shown and the method returns, leaving the container without a web view.
                    if (singleLanguageNote == null) {
                        delegate.showEmpty()
                        return
                    }

                    val binding4 = localViewNotesFragment.binding as ViewNotesBinding?
                    binding4?.toolbar?.subtitle = singleLanguageNote.title
                    // Next and previous buttons are enabled only when the view model holds the
                    // neighbouring note id. Their click listeners are set again on every success,
                    // replacing older ones.
                    val binding5 = localViewNotesFragment.binding as ViewNotesBinding?
                    binding5?.nextButton?.isEnabled =
                        localViewNotesFragment.viewModel.nextNoteId != null
                    val binding6 = localViewNotesFragment.binding as ViewNotesBinding?
                    binding6?.prevButton?.isEnabled =
                        localViewNotesFragment.viewModel.previousNoteId != null
                    val binding7 = localViewNotesFragment.binding as ViewNotesBinding?
                    binding7?.nextButton?.setOnClickListener(
                        ActionClickListener(
                            9,
                            localViewNotesFragment
                        )
                    )
                    val binding8 = localViewNotesFragment.binding as ViewNotesBinding?
                    binding8?.prevButton?.setOnClickListener(
                        NotesClickHandler(
                            localViewNotesFragment, 1
                        )
                    )
                    val html = singleLanguageNote.content
                    val binding9 = localViewNotesFragment.binding as ViewNotesBinding?
                    if (binding9 != null) {
                        val webContainer = binding9.webContainer
                        val isNight =
                            localViewNotesFragment.requireContext().resources.getBoolean(app.keys.R.bool.is_night_mode)
                        // A new web view is built for each successful emission. Its template gets
                        // three stylesheets, the dark-theme flag and a background colour from the
                        // theme: colorSurface at night and colorBackground otherwise.
                        val create = TemplateWebView.Factory.create(
                            localViewNotesFragment.requireContext()
                        )
                        create.template.stylesheets.add("https://fonts.googleapis.com/css2?family=Noto+Serif+Bengali&family=Roboto:ital,wght@0,400;0,500;0,700;1,400;1,500;1,700&display=swap")
                        create.template.stylesheets.add("https://static.cdn.studyapp.example/css/themes/v1/theory.min.css")
                        create.template.stylesheets.add("https://static.cdn.studyapp.example/css/themes/v1/theory.mobile.min.css")
                        create.template.isDarkTheme = isNight
                        val template = create.template
                        val requireContext = localViewNotesFragment.requireContext()
                        val attrs =
                            if (isNight) com.google.android.material.R.attr.colorSurface else android.R.attr.colorBackground
                        // resolveThemeColor must return a colour for the chosen attribute, since
                        // the result is forced non-null here.
                        template.backgroundColor = requireContext.resolveThemeColor(attrs)!!
                        // The view itself is made transparent (0), so the colour that shows is the
                        // template's background colour.
                        create.setBackgroundColor(0)
                        if (isNight) {
                            // At night the text colour is -1, which as an ARGB int is opaque
                            // white. By day the template's own text colour is left unchanged.
                            create.template.textColor = -1
                        }
                        // The note's HTML is inserted as it is inside a div of class
                        // theory-container, which the theory stylesheets can target.
                        create.template.body = (
                            "<div class=\"theory-container\">$html</div>"
                        ).trimIndent()
                        // The bridge is registered under "Android" before loadTemplate, and old
                        // views drop the same name above, so the two names must stay the same.
                        create.addJavascriptInterface(
                            ViewNotesFragment.WebBridge(
                                localViewNotesFragment.requireContext(),
                                localViewNotesFragment.loadListener
                            ), "Android"
                        )
                        create.loadTemplate()
                        // LayoutParams(-1, -1) is MATCH_PARENT for both width and height, so the
                        // web view fills the container.
                        webContainer.addView(
                            create, LinearLayout.LayoutParams(-1, -1)
                        )
                    }
                } else {
                    // A q_2.A status shows the empty state. Other statuses only update the
                    // progress bar and clear the old views.
                    if (q_2.A(response.status)) {
                        delegate.showEmpty()
                    }
                }
            }

            else -> {
                val text =
                    raw as AppCompatTextView
                val html = (target as HtmlSource).html
                // A null html renders as empty text. From API 24 the overload with flags is used
                // in legacy mode; earlier versions only have the one-argument fromHtml.
                text.text = if (Build.VERSION.SDK_INT >= 24) {
                    Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(html ?: "")
                }
            }
        }
    }
}
