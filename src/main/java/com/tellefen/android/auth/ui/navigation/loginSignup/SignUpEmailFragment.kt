/*
 * Collects a username, email, password and retyped password on a sign-up form, shows an error
 * under each invalid input, and hands sending to a shared click listener. onViewCreated looks up
 * every required view, builds the binding, adds text watchers that re-run a field's check after
 * each edit, and observes the view model's sign-up state while the view exists. Each check reads
 * its text through the nullable binding, sets or clears its own layout's error, and returns
 * whether the field is valid. Destroying the view drops the binding, and destroying the fragment
 * resets the sign-up state to initialized.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import android.util.Patterns
import com.tellefen.android.auth.ui.viewmodels.SignupViewModel
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.fragments.ProgressDialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import databinding.FragmentSignUpEmailBinding
import passwordrules.CaseRule
import passwordrules.DigitRule
import passwordrules.MinLengthRule
import passwordrules.PasswordValidator
import passwordrules.SpecialCharacterRule
import java.util.Date

class SignUpEmailFragment : Fragment(2131558438) {
    /**
     * Set only in onViewCreated once every view is found, and cleared in onDestroyView. Outside
     * that span every check reads null text and reports its field invalid.
     */
    @JvmField
    var binding: FragmentSignUpEmailBinding? = null
    @JvmField
    var progressDialog: ProgressDialogFragment? = null
    @JvmField
    var lastInputDate : Date? = null

    /**
     * Scoped to this fragment, so it and its signupState outlive a view or fragment rebuilt after
     * a configuration change.
     */
    internal val viewModel: SignupViewModel by viewModels()

    // Function to handle password match after TextWatcher logic
    fun validatePasswordsMatch(): Boolean {
        // Both values are null once the binding is gone, which leads to the error branch.
        val enteredPassword = binding?.passwordLayout?.editText?.text?.toString()
        val confirmPassword = binding?.retypedPasswordLayout?.editText?.text?.toString()
        // Fails when either field is empty, including when both are empty. The error always goes
        // on the retyped field, whichever field differs.
        return if (!enteredPassword.isNullOrEmpty() && !confirmPassword.isNullOrEmpty() && enteredPassword == confirmPassword) {
            binding?.retypedPasswordLayout?.error = null
            true
        } else {
            binding?.retypedPasswordLayout?.error = getString(2131951699)  // Error message when passwords don't match
            false
        }
    }

    // Function to validate email after TextWatcher logic
    fun validateEmail(): Boolean {
        val email = binding?.emailLayout?.editText?.text?.toString()
        return if (!email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding?.emailLayout?.error = null
            true
        } else {
            binding?.emailLayout?.error = getString(2131951732)  // Error message when email is invalid
            false
        }
    }

    /**
         if Strong password -> returns true
     */
    fun validatePassword(): Boolean {
        // it is null only when the password is null, and the first test already rejects that case,
        // so a field passes only when it is non-empty and passes all five rules.
        val password = binding?.passwordLayout?.editText?.text?.toString()

        // The validator gets these five rules in this order, and isValid decides on all of them.
        // The same list appears in validateRetypedPassword and must be changed in both to keep the
        // two fields judged alike.
        password?.let { PasswordValidator(it) }?.apply {
            rules.add(CaseRule(1))
            rules.add(DigitRule(1))
            rules.add(MinLengthRule())
            rules.add(SpecialCharacterRule())
            rules.add(CaseRule(0))
        }.also {
            if (password.isNullOrEmpty().not() && (it == null || it.isValid())) {
                binding?.passwordLayout?.error = null
            } else {
                binding?.passwordLayout?.error = getString(2131951710)  // Error message when password is invalid
                // Because also is inline, this return leaves validatePassword itself, not just the
                // lambda.
                return false
            }
        }

        return true
    }

    /**
     * Judges the retyped text by the same rules as the password, with its own message. Whether the
     * two texts are equal is left to validatePasswordsMatch.
     */
    fun validateRetypedPassword(): Boolean {
        val retypedPassword = binding?.retypedPasswordLayout?.editText?.text?.toString()
        retypedPassword?.let { PasswordValidator(it) }?.apply {
            rules.add(CaseRule(1))
            rules.add(DigitRule(1))
            rules.add(MinLengthRule())
            rules.add(SpecialCharacterRule())
            rules.add(CaseRule(0))
        }.also {
            if (retypedPassword.isNullOrEmpty().not() && (it == null || it.isValid())) {
                binding?.retypedPasswordLayout?.error = null
            } else {
                binding?.retypedPasswordLayout?.error = getString(2131951714)  // Error message when retyped password is invalid
                return false
            }
        }

        return true
    }
    
    fun validateUsername(): Boolean {
        val username = binding?.usernameLayout?.editText?.text?.toString()
        // Rejects null, blank text and any name containing a space: "jo doe" fails on the space, a
        // lone tab fails only on the trim test, and "jodoe" passes.
        return if (username.isNullOrEmpty().not() && username?.trim()?.isNotEmpty() == true && !username.contains(" ")) {
            binding?.usernameLayout?.error = null
            true
        } else {
            binding?.usernameLayout?.error = getString(2131951729)  // Error message when username is invalid
            false
        }
    }

    /**
     * This runs on every destroy, including one for a configuration change that the view model
     * survives. A recreated fragment therefore observes the initialized state instead of the last
     * sign-up result.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.signupState.setValue(UiState.initialized())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The views are gone after this point. Clearing the reference releases them and turns
        // every later binding?. access into a no-op.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // missingId always holds the id being looked up. When a lookup fails, return@run leaves
        // the block, and the exception below names that view.
        var missingId = 2131361983
        run {
            val confirmationLayout: TextInputLayout = ViewBindings.findChildViewById(view, missingId) ?: return@run
            missingId = 2131362009
            val firstInputLayout: TextInputLayout = ViewBindings.findChildViewById(view, missingId) ?: return@run
            missingId = 2131362010
            val secondInputLayout: TextInputLayout = ViewBindings.findChildViewById(view, missingId) ?: return@run
            missingId = 2131362011
            val thirdInputLayout: TextInputLayout = ViewBindings.findChildViewById(view, missingId) ?: return@run
            missingId = 2131362061
            val emailLayout: TextInputLayout = ViewBindings.findChildViewById(view, missingId) ?: return@run
            missingId = 2131362088
            val passwordLayout: TextInputLayout = ViewBindings.findChildViewById(view, missingId) ?: return@run
            missingId = 2131362105
            val chipGroup: ChipGroup = ViewBindings.findChildViewById(view, missingId) ?: return@run
            missingId = 2131362107
            val firstChip: Chip = ViewBindings.findChildViewById(view, missingId) ?: return@run
            missingId = 2131362110
            val secondChip: Chip = ViewBindings.findChildViewById(view, missingId) ?: return@run
            missingId = 2131362111
            // Required by the layout, but not kept in the binding
            ViewBindings.findChildViewById<Chip>(view, missingId) ?: return@run
            missingId = 2131362173
            val retypedPasswordLayout: TextInputLayout = ViewBindings.findChildViewById(view, missingId) ?: return@run
            missingId = 2131362322
            val usernameLayout: TextInputLayout = ViewBindings.findChildViewById(view, missingId) ?: return@run
            missingId = 2131362338
            val linkTextView: AppCompatTextView = ViewBindings.findChildViewById(view, missingId) ?: return@run
            missingId = 2131362409
            val signUpButton: MaterialButton = ViewBindings.findChildViewById(view, missingId) ?: return@run

            // The root must be a NestedScrollView; otherwise the cast throws a ClassCastException
            // instead of the missing-view error.
            binding = FragmentSignUpEmailBinding(
                view as NestedScrollView, confirmationLayout, firstInputLayout, secondInputLayout,
                thirdInputLayout, emailLayout, passwordLayout, chipGroup, firstChip, secondChip,
                retypedPasswordLayout, usernameLayout, linkTextView, signUpButton
            )
            passwordLayout.performClick()
            binding?.apply {
                linkTextView.movementMethod = LinkMovementMethod.getInstance()

                // All five checks run without short-circuiting and their results are dropped, so
                // one tap marks every invalid field at once before the listener acts.
                signUpButton.setOnClickListener {
                    validateUsername()
                    validateEmail()
                    validatePassword()
                    validateRetypedPassword()
                    validatePasswordsMatch()
                    // The form is sent (or its date of birth refused) by the sign-up listener.
                    app.listeners.ActionClickListener(1, this@SignUpEmailFragment).onClick(it)
                }

                // Each watcher re-checks only its own field after every edit, including one that
                // empties it, so the error shows as soon as the field is cleared.
                passwordLayout.editText?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        validatePassword()
                    }
                })

                retypedPasswordLayout.editText?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        validateRetypedPassword()
                    }
                })

                emailLayout.editText?.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Validate email whenever the text changes
                        validateEmail()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })

                usernameLayout.editText?.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Validate username whenever the text changes
                        validateUsername()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })

                // This listener only checks later if the two fields match when the text changes
                confirmationLayout.editText?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        validatePasswordsMatch()  // Check if passwords match when the text changes
                    }
                })
            }

            fun onSignupStateChanged(uiState: UiState<*, *>?) {
                // The loading dialog, the error and the step to the email's verification.
                uiState?.let { app.navigation.SwitchingCallback(2, this@SignUpEmailFragment).invoke(it) }
            }
            // Tied to the view's lifecycle, so the observer is removed when the view is destroyed
            // and a rebuilt view registers a single new one.
            viewModel.signupState.observe(viewLifecycleOwner, ::onSignupStateChanged)
            // Reached only when every lookup succeeded; it skips the throw below.
            return
        }
        // getResourceName turns the failed id into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
