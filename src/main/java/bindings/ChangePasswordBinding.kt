package bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.tellefen.android.auth.R

/** View binding of layout/change_password, as ViewBinding generates it (the screen binds it itself). */
class ChangePasswordBinding(
    private val rootView: RelativeLayout,
    val confirmPasswordLayout: TextInputLayout,
    val otpLayout: TextInputLayout,
    val passwordLayout: TextInputLayout,
    val resendButton: MaterialButton,
    val submitButton: MaterialButton,
) : ViewBinding {

    /** The fields under the names the submit listener reads them by. */
    val otpInput: TextInputLayout get() = otpLayout
    val passwordInput: TextInputLayout get() = passwordLayout
    val confirmPasswordInput: TextInputLayout get() = confirmPasswordLayout

    override fun getRoot(): RelativeLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RelativeLayout =
            (inflater.inflate(R.layout.change_password, parent, false) as RelativeLayout).also { if (attachToParent) parent?.addView(it) }
    }
}
