package databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout

/** View binding of layout/fragment_sign_up_email; SignUpEmailFragment looks the views up itself. */
class FragmentSignUpEmailBinding(
    private val rootView: NestedScrollView,
    val confirmationLayout: TextInputLayout,
    val firstInputLayout: TextInputLayout,
    val secondInputLayout: TextInputLayout,
    val thirdInputLayout: TextInputLayout,
    val emailLayout: TextInputLayout,
    val passwordLayout: TextInputLayout,
    val chipGroup: ChipGroup,
    val firstChip: Chip,
    val secondChip: Chip,
    val retypedPasswordLayout: TextInputLayout,
    val usernameLayout: TextInputLayout,
    val linkTextView: AppCompatTextView,
    val signUpButton: MaterialButton,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
