package callbacks

import com.tellefen.android.auth.ui.navigation.profile.UserProfileChangeEmailFragment

/** Kind 4: the code typed for the new address on the change-email screen. */
class ValueChangeCallback(private val kind: Int, private val target: Any) : (String) -> Unit {
    init {
        require(kind == 4) { "unknown kind $kind" }
    }

    override fun invoke(text: String) {
        (target as UserProfileChangeEmailFragment).viewModel.value.newEmailCode.value = text
    }
}
