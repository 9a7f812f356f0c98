/*
 * Packs a target, a numeric kind and an argument into a no-argument callback that carries out one
 * UI action per kind. The actions include starting phone verification, opening a date picker,
 * logging analytics and navigating by route or deep link, showing a dialog, starting view-model
 * requests, and computing values for the screen. Target and argument are untyped and are cast
 * inside each branch, so the caller must pair each kind with matching types, or the cast throws.
 * Kinds 8, 11 and 16 and the final branch return computed values; the others return Unit. The
 * final branch looks up the dialog's "id" argument in the map held by the argument and returns
 * that TopicProgress, or a new one built from "cid" and "id" when the key is absent.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import analytics.AnalyticsProvider
import composehelpers.j
import composehelpers.i
import android.app.DatePickerDialog
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.v_2
import androidx.compose.runtime.x1_2
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.q1_2
import androidx.compose.ui.platform.b
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.auth.ui.navigation.profile.DateOfBirthSetListener
import com.tellefen.android.auth.ui.navigation.profile.UserProfileUpdateDateOfBirthFragment
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import com.tellefen.android.pastyearquestion.models.ReportType
import com.tellefen.android.pastyearquestion.models.UpcomingQuiz
import com.tellefen.android.pastyearquestion.ui.components.NavigationGroup
import com.tellefen.android.pastyearquestion.ui.dialogs.AddOrUpdateNoteDialog
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterTopicsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.PrepareTestOrPracticeFragment
import com.tellefen.android.pastyearquestion.ui.navigation.notes.MetaNotesFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizNavLambda
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.NavigationActions
import com.tellefen.android.subscription.ui.dialogs.GiftCardPaymentDialog
import com.tellefen.android.subscription.ui.navigation.PurchaseSubscriptionFragment
import com.tellefen.android.theory.ui.books.BooksListFragment
import com.tellefen.android.tools.reminder.Reminder
import com.tellefen.android.tools.ui.navigation.tracking.TrackingChapterFragment
import exam.content.Book
import exam.content.Chapter
import exam.content.ChapterTopic
import exam.content.PyqEntry
import exam.content.Subject
import country.ChartData2
import java.util.Calendar
import kotlinx.coroutines.V_2
import kotlinx.coroutines.launch
import navigation.NavOptionsLambda
import navigation.navigateSimple
import navigation.navigateToUri
import navigation.navigateToUriString
import profile.UserData
import tracking.TopicProgress

class UiActionLambda(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val fragment = target as PhoneVerificationFragment
                val vm =
                    fragment.viewModel
                // Clears any earlier code before a new one is requested.
                vm.otpInput.value =
                    ""
                // The request runs in a coroutine on the view model's scope. tokenResult is handed
                // a loading state first, then either success with the returned user or an error
                // carrying the ServiceException.
                vm.viewModelScope.launch(V_2.b) {
                    vm.tokenResult.i(
                        UiState.factory.loading(),
                    )
                    try {
                        // The dialling code falls back to India's when no country is known.
                        val phone =
                            (vm.countryResult.value?.data as ChartData2?)?.dialCode ?: "+91"
                        // Removes the dialling code from the typed number so it is not doubled
                        // when prepended. For example, "+919876543210" becomes "9876543210", and
                        // the request is sent as "+919876543210".
                        val enteredPhone =
                            vm.phoneInput.value
                                .trim()
                                .toString()
                                .replace(phone, "")
                        val user =
                            EGAuth.requestPhoneVerification(
                                phone + enteredPhone,
                                vm.email,
                                vm.token,
                                vm.googleToken,
                            )
                        vm.tokenResult.i(
                            UiState.factory.success(user),
                        )
                    } catch (e: ServiceException) {
                        vm.tokenResult.i(
                            UiState.factory.error(e),
                        )
                    }
                }
                (argument as q1_2?)?.b()
                Unit
            }

            1 -> {
                // The calendar starts at the current date and moves to the stored date of birth
                // when one exists, so the picker opens on that date.
                val calender =
                    Calendar.getInstance()
                val profile =
                    argument as q0_2<UserData?>
                profile.value?.dateOfBirth?.let {
                    calender.time = it
                }
                val fragment = target as UserProfileUpdateDateOfBirthFragment
                // Calendar.MONTH is zero-based, which is the form DatePickerDialog takes; the
                // chosen date is delivered to a DateOfBirthSetListener built around the fragment.
                DatePickerDialog(
                    fragment.requireContext(),
                    DateOfBirthSetListener(fragment),
                    calender.get(Calendar.YEAR),
                    calender.get(Calendar.MONTH),
                    calender.get(Calendar.DAY_OF_MONTH),
                ).show()
                Unit
            }

            2 -> {
                val analytics =
                    AnalyticsProvider.firebaseAnalytics()
                // After logging the subject fields, this navigates to the formula chapters route.
                // The {id} slot is filled with the URI-encoded image field and {title} with the
                // URI-encoded title.
                val subject =
                    argument as Subject
                analytics.logEvent(
                    "formula_subject_select",
                    Bundle().apply {
                        putString("title", subject.title)
                        putString("country", subject.country)
                        putString("examGroup", subject.examGroup)
                        putString("exam", subject.exam)
                    },
                )
                (target as NavController).navigate(
                    "formula-chapters/{id}/{title}"
                        .replace("{title}", Uri.encode(subject.title))
                        .replace("{id}", Uri.encode(subject.image)),
                    navOptions(NavOptionsLambda(11)),
                )
                Unit
            }

            // A session layout of 0 opens the full test route, and any other layout opens the lite
            // test route.
            3 -> {
                (target as NavController).navigate(
                    if ((argument as PastYearQuestionSession).layout == 0)
                        "past-question-test"
                    else
                        "past-question-lite-test",
                    navOptions(NavOptionsLambda(14)),
                )
                Unit
            }

            // Hands the question held by the navigation group to the target callback.
            4 -> {
                (target as (PastYearQuestion) -> Unit).invoke(
                    ((argument as NavigationGroup.Question).question),
                )
                Unit
            }

            // Stores the target report type, which may be null, into the holder passed as
            // argument.
            5 -> {
                val reportType =
                    argument as q0_2<ReportType?>
                reportType.value =
                    (target as ReportType?)
                Unit
            }

            // Opens the stats route with the chapter topic's metaId URI-encoded into the {id}
            // slot.
            6 -> {
                (target as ChapterTopicsFragment)
                    .findNavController()
                    .navigateSimple(
                        "past-question--pyq-stats/{id}".replace("{id}", Uri.encode((argument as ChapterTopic).metaId)),
                    )
                Unit
            }

            // The chapter metaId is appended to the deep link path as it is, while the title goes
            // in as a query parameter that Uri.Builder encodes.
            7 -> {
                (target as NavController).navigateToUri(
                    Uri
                        .parse(
                            "tellefen://past-questions/chapter/" + (argument as Chapter).metaId,
                        ).buildUpon()
                        .appendQueryParameter("title", (argument as Chapter).title)
                        .build(),
                )
                Unit
            }

            // Returns the entry's stats list, or an empty list when the state holds no entry.
            8 -> {
                val entry =
                    (
                        (
                            target as
                                q0_2<
                                    UiState<
                                        *,
                                        *,
                                    >,
                                >
                        ).value
                    ).data as PyqEntry?
                val pyqStats =
                    entry?.pyqStats ?: emptyList()
                // A positive count limits how many entries are shown.
                (argument as n0_2).j().let {
                    if (it > 0)
                        // With a count of 3 and 10 stats, the first 3 are kept; with 20 and 10
                        // stats, all 10 are kept.
                        pyqStats.take(minOf(it, pyqStats.size))
                    else
                        pyqStats
                }
            }

            // Writes the chosen option string into the fragment view model's selection.
            9 -> {
                (target as PrepareTestOrPracticeFragment)
                    .viewModel
                    .selectedOption
                    .value = (argument as String)
                Unit
            }

            10 -> {
                // The dialog is given the question as its note and is shown in the notes
                // fragment's child fragment manager under the tag "add_or_update_note".
                AddOrUpdateNoteDialog()
                    .apply {
                        note =
                            argument as PastYearQuestion
                    }.show((target as MetaNotesFragment).childFragmentManager, "add_or_update_note")
                Unit
            }

            // True when the held map already has an entry keyed by the quiz id.
            11 -> {
                (argument as q0_2<Map<String, *>>)
                    .value
                    .containsKey(
                        ((target as UpcomingQuiz).quizId),
                    )
            }

            // Nothing happens when the dialog has no product. Otherwise an order request starts on
            // the view model's scope with the product id, currency and the number read from the
            // argument.
            12 -> {
                (target as GiftCardPaymentDialog)
                    .product?.let { product ->
                        val viewModel = target.viewModel
                        val bundle =
                            bundleOf(
                                "pid" to product.productId,
                                "c" to product.price.currency,
                                "mlt" to (argument as n0_2).j(),
                            )
                        viewModel.orderRequest.execute(viewModel.viewModelScope, bundle)
                    }
                Unit
            }

            13 -> {
                // A logged-in user gets a purchase restore request on the view model's scope.
                // Anyone else is sent to the login deep link through the navigation controller
                // found from the ComposeView.
                if (EGAuth
                        .isLoggedIn()
                ) {
                    val viewModel = (target as PurchaseSubscriptionFragment).viewModel
                    viewModel.restoreRequest.execute(viewModel.viewModelScope)
                } else {
                    (argument as ComposeView)
                        .findNavController()
                        .navigate(
                            Uri.parse("tellefen://auth/login"),
                            navOptions { NavigationActions(13)(this) },
                        )
                }
                Unit
            }

            // The route takes the argument as the title exactly as given, and the id is always
            // "2".
            14 -> {
                (target as NavController).navigate(
                    "test-analysis/group/{title}/{id}?pos={pos}"
                        .replace("{title}", (argument as String))
                        .replace("{id}", "2"),
                    navOptions { QuizNavLambda(19)(this) },
                )
                Unit
            }

            // The book metaId goes into the deep link path as it is, while the title is
            // URI-encoded into the query.
            15 -> {
                (target as BooksListFragment)
                    .findNavController()
                    .navigateToUriString(
                        "tellefen://theory/books/chapters/${(
                            argument as Book
                        ).metaId}?title=${Uri.encode((argument as Book).title)}",
                    )
                Unit
            }

            16 -> {
                // The text passed is the reminder's title. When the target or its title is null,
                // the fragment's "title" argument is used instead, or an empty string when that is
                // also missing. It is paired with structural equality.
                v_2
                    .f(
                        (
                            (
                                target as
                                    Reminder?
                            )?.title
                                ?: (argument as Fragment)
                                    .arguments
                                    ?.getString("title")
                                    .orEmpty()
                        ),
                        androidx.compose.runtime.structuralEqualityPolicy(),
                    )
            }

            else -> {
                (
                    (
                        argument as
                            q0_2<
                                Map<String, *>,
                            >
                    ).value
                ).let {
                    (target as TrackingChapterFragment.TrackTopicDialog).let { fragment ->
                        it[(fragment.requireArguments().getString("id")!!)] as TopicProgress?
                            ?: TopicProgress(
                                fragment.requireArguments().getString("cid")!!,
                                fragment.requireArguments().getString("id")!!,
                            )
                    }
                }
            }
        }
}
