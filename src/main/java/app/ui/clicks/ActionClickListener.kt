/*
 * Dispatches a view click to one of eleven numbered behaviours or a fallback, picked by action and
 * applied to target. Each case casts target to the type it needs, so a mismatched target throws
 * ClassCastException. The behaviours remove the disclaimer banner, toggle an edit text's password
 * masking, open the email-verification deep link, run the new-bookmark-group save, and close test
 * dialogs. They also step back in quiz, test and practice screens. SdkDisclaimerHelper installs
 * action 0 on the banner's close button.
 */
package app.ui.clicks

import android.net.Uri
import composehelpers.r
import composehelpers.a
import composehelpers.d
import composehelpers.k
import composehelpers.c
import composehelpers.o
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.FragmentActivity
import composehelpers.LifecycleScopes as e0_2
import app.navigation.NavRouteLambda
import app.navigation.ScreenActionHandler
import com.tellefen.android.auth.ui.navigation.loginSignup.ForgotPasswordFragment
import com.tellefen.android.auth.ui.navigation.loginSignup.VerifyEmailOTPFragment
import com.tellefen.android.core.extensions.appendBundleAsQuery
import com.tellefen.android.pastyearquestion.ui.dialogs.NewBookmarkGroupDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.QuitTestDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.TestFinishedDialog
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.LiteTestFragment
import com.tellefen.android.practice.ui.navigation.PracticeFragment
import com.tellefen.android.tests.ui.navigation.TestFragment
import composehelpers.NavOptionsCalls as a2_2
import composehelpers.Launches as t0_2
import T4.s_2

/**
 * Click listener whose behaviour is chosen by [action] and applied to [target].
 */
class ActionClickListener(@JvmField val action: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any value outside 0 to 10 falls to the last branch, which expects a TestFragment from
        // the tests package.
        when (action) {
            0 -> {
                val activity = target as FragmentActivity
                // Root view of the disclaimer layout.
                val disclaimerView = activity.findViewById<View>(2131362473)
                // Once the banner is gone, findViewById returns null, so repeated clicks do
                // nothing. If decorRef's view was collected, nothing is removed.
                if (disclaimerView != null) {
                    SdkDisclaimerHelper.decorRef?.get()?.removeView(disclaimerView)
                }
            }
            1 -> {
                val delegate = target as s_2
                val editText = delegate.f
                if (editText != null) {
                    // The cursor position is saved before the masking swap and reapplied after it.
                    // A negative value, meaning no selection, is not reapplied.
                    val selectionEnd = editText.selectionEnd
                    val current = delegate.f
                    // Masked text becomes plain. Any other state, including no transformation
                    // method, becomes masked.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }
            2 -> {
                val fragment = target as ForgotPasswordFragment
                val navController = app.keys.NavigationHelper.findNavController(fragment)
                val builder = Uri.parse("tellefen://auth/email-verification").buildUpon()
                    .appendQueryParameter("title", "Verify email address")
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments. Otherwise every argument is appended to the link as a query parameter
                // after the fixed title.
                val arguments = fragment.requireArguments()
                builder.appendBundleAsQuery(arguments)
                val uri = builder.build()
                navController.o(uri, a2_2.s(NavRouteLambda(2)))
            }
            3 -> {
                val fragment = target as VerifyEmailOTPFragment
                val navController = app.keys.NavigationHelper.findNavController(fragment)
                val builder = Uri.parse("tellefen://auth/email-verification").buildUpon()
                    .appendQueryParameter("title", "Verify email address")
                val arguments = fragment.requireArguments()
                builder.appendBundleAsQuery(arguments)
                val uri = builder.build()
                // Same link as case 2; only the object handed to a2_2.s differs.
                navController.o(uri, a2_2.s(ScreenActionHandler(7)))
            }
            4 -> {
                val dialog = target as NewBookmarkGroupDialog
                if (dialog.binding?.nameInput?.text != null) {
                    val input = dialog.binding?.nameInput
                    val name = input!!.text.toString()
                    // Trimming with it <= ' ' also strips tabs and other control characters. So a
                    // name of spaces or tabs alone becomes empty, and no save is started.
                    if (name.trim { it <= ' ' }.isEmpty()) {
                        return
                    }
                    val viewLifecycleOwner = dialog.viewLifecycleOwner
                    t0_2.e(e0_2.a(viewLifecycleOwner), null, null, { dialog.saveButtonClick() }, 3)
                }
            }
            // dismissAllowingStateLoss still dismisses after the host has saved its state, where
            // plain dismiss would throw.
            5 -> (target as QuitTestDialog).dismissAllowingStateLoss()
            6 -> {
                val dialog = target as TestFinishedDialog
                // A non-cancelable finished-test dialog ignores the click.
                if (dialog.isCancelable) {
                    dialog.dismiss()
                }
            }
            7 -> app.keys.NavigationHelper.findNavController(target as ChapterFragment).r()
            8 -> {
                val fragment = target as QuizFragment
                // The quiz state is written to disk before the activity call that follows.
                fragment.viewModel.saveStateToDisk()
                fragment.requireActivity().a().c()
            }
            9 -> {
                val fragment = target as LiteTestFragment
                // Clamped at zero: from position 4 question 3 is shown, and from position 0
                // question 0 is shown again.
                fragment.showQuestion(Math.max(0, fragment.viewModel.session.viewPagerPosition - 1))
            }
            10 -> {
                val fragment = target as PracticeFragment
                val index = fragment.viewModel.position
                val current = fragment.viewModel.position.d()
                // A null position stays null rather than being decremented; 5 becomes 4.
                index.k(if (current != null) current - 1 else null)
            }
            else -> (target as TestFragment).requireActivity().a().c()
        }
    }
}
