/*
 * Dispatches a view click to one of nine numbered behaviours or a fallback, picked by action and
 * applied to target, which each case casts to the type it needs. The behaviours open the
 * disclaimer URL, check and submit an email OTP, close or submit test dialogs, and move one test
 * question forward. They also step back through a book chapter's questions and open the goals
 * route. SdkDisclaimerHelper installs action 0 on the banner text. A target of the wrong type
 * makes the cast throw ClassCastException.
 */
package app.ui.clicks

import android.content.Intent
import composehelpers.a
import composehelpers.d
import composehelpers.k
import composehelpers.c
import android.net.Uri
import composehelpers.r
import com.tellefen.app.R
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import composehelpers.LifecycleScopes as e0_2
import app.navigation.NavigationHelpers
import app.navigation.ScreenConfigurator
import T4.k_2
import com.tellefen.android.auth.ui.navigation.loginSignup.VerifyEmailOTPFragment
import com.tellefen.android.auth.ui.navigation.loginSignup.VerifyEmailOtpCoroutine
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.ui.dialogs.QuitTestDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.TestFinishedDialog
import com.tellefen.android.pastyearquestion.ui.navigation.test.LiteTestFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestFragment
import com.tellefen.android.tests.ui.navigation.testAnalysis.TestAnalysisPreviewFragment
import com.tellefen.android.theory.ui.books.BookChapterQuestionsFragment
import com.tellefen.app.common.HomeActivity
import composehelpers.Launches as t0_2

/**
 * Click listener whose behaviour is chosen by [action] and applied to [target].
 */
class DialogClickListener(@JvmField val action: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = target as FragmentActivity
                // Opens the disclaimer URL string with an ACTION_VIEW intent in whichever app
                // handles it.
                val disclaimerUrl = activity.getString(R.string.disclaimer_url)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(disclaimerUrl))
                activity.startActivity(intent)
            }
            1 -> (target as k_2).u()
            2 -> {
                val fragment = target as VerifyEmailOTPFragment
                // A missing layout, edit text or text becomes an empty string. Trimming makes
                // whitespace-only input empty too, and both cases show the OTP Required toast.
                val enteredText = fragment.otpLayout?.editText?.text?.toString() ?: ""
                val otp = enteredText.trim()
                if (otp.isEmpty()) {
                    Toast.makeText(fragment.requireContext(), "OTP Required", Toast.LENGTH_LONG).show()
                } else {
                    val viewModel = fragment.viewModel
                    val email = fragment.email
                    val token = fragment.token
                    // UiState.LOADING is handed to uiState before VerifyEmailOtpCoroutine starts
                    // with the email, the trimmed OTP and the token.
                    viewModel.uiState.k(UiState.of(UiState.LOADING))
                    t0_2.e(
                        e0_2.b(viewModel), null, null,
                        { VerifyEmailOtpCoroutine(email, otp, token, viewModel) }, 3
                    )
                }
            }
            // Unlike ActionClickListener case 5, which dismisses QuitTestDialog, this invokes its
            // dismissCallback.
            3 -> (target as QuitTestDialog).dismissCallback.invoke()
            4 -> {
                val dialog = target as TestFinishedDialog
                val viewLifecycleOwner = dialog.viewLifecycleOwner
                // submitTest runs inside the block passed to t0_2.e together with the dialog's
                // viewLifecycleOwner.
                t0_2.e(e0_2.a(viewLifecycleOwner), null, null, { dialog.submitTest() }, 3)
            }
            5 -> {
                val fragment = target as LiteTestFragment
                // Moves one question ahead, the counterpart of ActionClickListener case 9.
                fragment.showQuestion(fragment.viewModel.session.viewPagerPosition + 1)
            }
            // This TestFragment comes from a different package than the one in
            // ActionClickListener's fallback.
            6 -> (target as TestFragment).requireActivity().a().c()
            7 -> app.keys.NavigationHelper.findNavController(target as TestAnalysisPreviewFragment).r()
            8 -> {
                val fragment = target as BookChapterQuestionsFragment
                val selected = fragment.questionsLiveData
                val list = fragment.questions
                // index stays 0 when there is no current value or no userState. getOrNull(index -
                // 1) then yields null instead of throwing, and position 3 picks list[2].
                var index = 0
                val current = selected.d()
                if (current != null) {
                    val position = current.userState
                    if (position != null) {
                        index = position.position
                    }
                }
                selected.k(list.getOrNull(index - 1))
            }
            else -> {
                // Every action other than 0 to 8, negatives included, lands here and opens the
                // tools/goals route on HomeActivity's navController.
                NavigationHelpers.navigate((target as HomeActivity).navController, "tools/goals", ScreenConfigurator(0))
            }
        }
    }
}
