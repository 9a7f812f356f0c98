/*
 * Inflates or binds the forgot-password layout and exposes its email text, three input layouts and
 * two buttons. bind resolves every view through this file's need extension, which throws on any
 * missing id, and inflate passes its result into bind. The otp, password and confirm-password
 * layouts are also held in JVM fields under second names, so either name reaches the same view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.tellefen.android.auth.R

/** View binding of layout/forgot_password, as ViewBinding generates it. */
class ForgotPasswordBinding private constructor(
    private val rootView: LinearLayout,
    val emailText: TextView,
    val otpInput: TextInputLayout,
    val passwordInput: TextInputLayout,
    val confirmPasswordInput: TextInputLayout,
    val resendButton: Button,
    val submitButton: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** The fields under the names the submit listener (Java) reads them by. */
    @JvmField val otpLayout: TextInputLayout = otpInput
    /**
     * Field initializers run during construction, so these fields always point at the same views
     * as the constructor properties.
     */
    @JvmField val passwordLayout: TextInputLayout = passwordInput
    @JvmField val confirmPasswordLayout: TextInputLayout = confirmPasswordInput

    companion object {
        /**
         * The layout is inflated detached and added to parent only when attachToParent is true. A
         * null parent leaves it unattached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ForgotPasswordBinding =
            bind(inflater.inflate(R.layout.forgot_password, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * The arguments follow the constructor's order: email text, otp, password, confirm
         * password, resend, submit. need takes its view type from each parameter's type.
         */
        @JvmStatic
        fun bind(view: View): ForgotPasswordBinding = ForgotPasswordBinding(
            view as LinearLayout,
            view.need(R.id.email_text),
            view.need(R.id.otp_input),
            view.need(R.id.password_input),
            view.need(R.id.confirm_password_input),
            view.need(R.id.resend_button),
            view.need(R.id.submit_button),
        )
    }
}

/** A view the layout must hold, failing as generated bindings do when it is missing. */
internal fun <T : View> View.need(id: Int): T =
    findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
