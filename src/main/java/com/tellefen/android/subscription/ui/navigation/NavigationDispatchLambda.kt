/*
 * Collects many small actions in one zero-argument lambda: kind picks the branch, and target is
 * cast to the type that branch expects, so a target that does not match its kind throws
 * ClassCastException. Branches 0, 1, 3, 9 and 11 return a value (a two-color list, a pin state, a
 * resume flag, a theme name, a parent fragment), while the others act and return Unit. Any kind
 * outside 0 to 12 falls to the else branch, which treats target as WhyChargeEveryOne.
 */
package com.tellefen.android.subscription.ui.navigation

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.BaseBundle
import androidx.compose.runtime.MutableState as u1_2
import androidx.compose.runtime.x1_2
import androidx.fragment.app.Fragment
import app.keys.NavigationHelper
import com.tellefen.android.tests.ui.dialogs.QuitTestDialog
import com.tellefen.android.tests.ui.dialogs.TestFinishedDialog
import com.tellefen.android.tests.ui.navigation.CheckTestStatusDialog
import com.tellefen.android.tests.ui.navigation.TestSeriesFragment
import com.tellefen.android.tests.ui.navigation.test.TestNavigationFragment
import com.tellefen.android.theory.ui.ChaptersFragment
import com.tellefen.android.theory.ui.SubjectsFragment
import com.tellefen.android.theory.ui.books.BookChapterQuestionsListFragment
import com.tellefen.android.tools.ui.navigation.goals.GoalsFragment
import com.tellefen.android.tools.ui.navigation.tracking.TrackingChapterFragment
import com.tellefen.app.common.HomeFragment
import com.tellefen.app.common.dialogs.WhyChargeEveryOne
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.core.extensions.ContextExtensions
import api.ApiClient
import androidx.lifecycle.viewModelScope

class NavigationDispatchLambda(
    val kind: Int,
    val target: Any,
            ) : () -> Any {

                override fun invoke(): Any {
                    val b1 = target
                    when (kind) {
                        0 -> {
                            val list: List<androidx.compose.ui.graphics.Color>
                            // Kind 0: target is a boolean state; true selects the first pair of
                            // parsed colors and false the second, each converted by
                            // NavigationHelper.colorFromArgb and then ComposerCalls.color before
                            // the two are listed.
                            if ((b1 as u1_2<Boolean>).value) {
                                val c = NavigationHelper.colorFromArgb(Color.parseColor("#FF416C"))
                                val x = composehelpers.ComposerCalls.color(c)
                                val c1 = NavigationHelper.colorFromArgb(Color.parseColor("#FF4B2B"))
                                list = listOf(x, composehelpers.ComposerCalls.color(c1))
                            } else {
                                val c = NavigationHelper.colorFromArgb(Color.parseColor("#56ab2f"))
                                val x = composehelpers.ComposerCalls.color(c)
                                val c1 = NavigationHelper.colorFromArgb(Color.parseColor("#a8e063"))
                                list = listOf(x, composehelpers.ComposerCalls.color(c1))
                            }
                            return list
                        }
                        1 -> {
                            val arguments: BaseBundle? = (b1 as RedeemGiftCardFragment).arguments
                            var string: String?
                            if (arguments == null || run { string = arguments.getString("pin"); string } == null) {
                                string = ""
                            }
                            // Returns a new mutable state seeded with the pin argument; null
                            // arguments and a missing pin both give an empty string, and with
                            // structural equality, writing an equal string does not count as a
                            // change.
                            return androidx.compose.runtime.mutableStateOf(arguments?.getString("pin") ?: "", androidx.compose.runtime.structuralEqualityPolicy())
                        }
                        // Kind 2 dismisses while allowing state loss, so it does not throw if the
                        // host's state has already been saved.
                        2 -> {
                            (b1 as QuitTestDialog).dismissAllowingStateLoss()
                            return Unit
                        }
                        3 -> {
                            // A missing "resume" key defaults to "false", and toBoolean is true
                            // only for "true" ignoring case, so any other text gives false.
                            return (b1 as CheckTestStatusDialog).requireArguments().getString("resume", "false").toBoolean()
                        }
                        4 -> {
                            val value = (b1 as TestSeriesFragment).viewModel
                            // Loading is launched in the view model's own scope, which is
                            // cancelled when that view model is cleared.
                            val scope = value.viewModelScope
                            value.testSeries.launchLoad(scope)
                            return Unit
                        }
                        5 -> {
                            TestFinishedDialog()
                                .show((b1 as TestNavigationFragment).childFragmentManager, "submit_test_dialog")
                            return Unit
                        }
                        6 -> {
                            val h = (b1 as com.tellefen.android.tests.ui.navigation.test.TestNavigationViewModel.QuestionGroup).isExpanded
                            // Flips the group's expanded flag, so repeated calls alternate between
                            // true and false.
                            h.value = !h.value
                            return Unit
                        }
                        7 -> {
                            val fragment = b1 as ChaptersFragment
                            val value = fragment.viewModel
                            // subject is lateinit; reading it before it is set throws
                            val subject = fragment.subject
                            value.loadChapters(subject)
                            return Unit
                        }
                        8 -> {
                            // The delegate's value is cast to SubjectsViewModel; any other type
                            // throws ClassCastException.
                            val value = (b1 as SubjectsFragment).viewModelDelegate.value as SubjectsFragment.SubjectsViewModel
                            value.load()
                            return Unit
                        }
                        9 -> {
                            val context: Context = (b1 as BookChapterQuestionsListFragment).requireContext()
                            // Returns "dark" or "light" from a boolean resource, whose value
                            // follows the current configuration.
                            return if (context.resources.getBoolean(2131034118)) "dark" else "light"
                        }
                        10 -> {
                            (b1 as GoalsFragment).viewModel.refresh()
                            return Unit
                        }
                        11 -> {
                            // requireParentFragment throws IllegalStateException when the dialog
                            // has no parent fragment.
                            val fragment: Fragment = (b1 as TrackingChapterFragment.TrackChapterDialog).requireParentFragment()
                            return fragment
                        }
                        12 -> {
                            val context: Context = (b1 as HomeFragment).requireContext()
                            // The base URI gets utm_source from ApiClient.utmSource() and
                            // utm_medium android_app before it is passed to
                            // ContextExtensions.openUri with the fragment's context.
                            val builder = Uri.parse("https://room.example").buildUpon()
                            val uri = builder.appendQueryParameter("utm_source", ApiClient.utmSource())
                                .appendQueryParameter("utm_medium", "android_app").build()
                            ContextExtensions.openUri(context, uri)
                            return Unit
                        }
                        else -> {
                            (b1 as WhyChargeEveryOne).dismissAllowingStateLoss()
                            return Unit
                        }
                    }
                }
            }
