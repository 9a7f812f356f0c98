package handlers

import com.tellefen.android.auth.ui.navigation.profile.UserProfileChangeEmailFragment

/** Kind 4: the new address typed on the change-email screen. */
class TextChangeHandler(private val kind: Int, private val target: Any) : (String) -> Unit {
    init {
        require(kind == 4) { "unknown kind $kind" }
    }

    override fun invoke(text: String) {
        (target as UserProfileChangeEmailFragment).viewModel.value.email = text
    }
}
