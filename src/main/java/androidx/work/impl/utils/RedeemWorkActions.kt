package androidx.work.impl.utils

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.subscription.ui.navigation.RedeemGiftCardFragment

/**
 * The deferred action the gift-card redeem form's Redeem button names (`u_2(fragment, code, pin,
 * 4)`), by [kind]. Kind 4 redeems the card: the code and PIN states' values go to the fragment's
 * `redeemResult` under "code" and "pin". A fuller copy of this router,
 * [WorkProgressLambda] (kinds 0 to 3 besides), is out of the build: its other kinds need members
 * no file defines.
 */
class u_2(val target: Any?, val first: Any?, val second: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> {
            val fragment = target as RedeemGiftCardFragment
            val bundle = bundleOf(
                "code" to (first as MutableState<*>).value,
                "pin" to (second as MutableState<*>).value,
            )
            ResultViewModel.launchLoad(fragment.viewModel.redeemResult, fragment.viewModel.viewModelScope, bundle, 4)
            Unit
        }
        else -> throw IllegalArgumentException("Unknown kind $kind for $target")
    }
}
