package handlers

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.tellefen.android.auth.ui.navigation.profile.UserProfileChangeNameFragment
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.core.ui.ViewState
import com.google.android.material.snackbar.Snackbar

/**
 * Observer of a screen's request state, picked by [kind] with the screen it acts on in [captured]:
 * 5, the change-name screen: once saved it says so and goes back; a failure shows the server's
 * message.
 */
class FragmentEventHandler(private val kind: Int, private val captured: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            5 -> {
                val state = value as UiState<*, *>
                val fragment = captured as UserProfileChangeNameFragment
                when (state.state) {
                    ViewState.SUCCESS -> {
                        Toast.makeText(fragment.requireContext(), "Successful", Toast.LENGTH_SHORT).show()
                        runCatching { fragment.findNavController().navigateUp() }
                            .onFailure { fragment.requireActivity().finish() }
                    }
                    ViewState.ERROR -> Snackbar.make(
                        fragment.requireView(),
                        state.error?.message ?: fragment.getString(com.tellefen.android.auth.R.string.service_exception),
                        Snackbar.LENGTH_LONG
                    ).show()
                    else -> Unit
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
