/*
 * Holds the email-verification screen's root and its four views. The caller passes them in already
 * found; this class does no lookup and no inflation.
 */
package databinding

import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

/** layout/ac_all, the email-verification screen, as ViewBinding would bind it. */
class EmailVerificationBinding(
    private val rootView: RelativeLayout,
    val inputEmail: TextInputLayout,
    val emailContainer: LinearLayout,
    val emailMessage: AppCompatTextView,
    val btnRequestForOtp: MaterialButton,
) : ViewBinding {
    /**
     * Returns the root typed as RelativeLayout rather than View, so callers need no cast.
     */
    override fun getRoot(): RelativeLayout = rootView
}
