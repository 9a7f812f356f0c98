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

    // The fields under the names the sign-up listener (ActionClickListener kind 1) reads them:
    // the country code (the first id), the date of birth as three consecutive ids (day, month,
    // year), and the gender chips in the order of their strings (he, she; the third is "other").
    val countryCodeInput: TextInputLayout get() = confirmationLayout
    val dayInput: TextInputLayout get() = firstInputLayout
    val monthInput: TextInputLayout get() = secondInputLayout
    val yearInput: TextInputLayout get() = thirdInputLayout
    val usernameInput: TextInputLayout get() = usernameLayout
    val emailInput: TextInputLayout get() = emailLayout
    val passwordInput: TextInputLayout get() = passwordLayout
    val genderChipGroup: ChipGroup get() = chipGroup
    val heChip: Chip get() = firstChip
    val sheChip: Chip get() = secondChip
}
