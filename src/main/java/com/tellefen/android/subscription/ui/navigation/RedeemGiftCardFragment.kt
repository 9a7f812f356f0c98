package com.tellefen.android.subscription.ui.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import billing.GiftCardRedeemRequest
import billing.GiftCardRedeemResponse
import com.google.accompanist.themeadapter.material.MdcTheme
import com.tellefen.android.core.services.subscription.EGSubscription
import com.tellefen.android.core.ui.ResultViewModel
import composehelpers.ComposerCalls
import kotlinx.coroutines.CoroutineScope

/**
 * Redeem a gift card (B3) through its form, [RedeemGiftCardContent]: the code and
 * PIN (prefilled from the `tellefen://subscription/gift-card/redeem/{code}/{pin}` link's arguments
 * `code` and `pin`), the card looked up once both are complete ([RedeemViewModel.giftCardHandler],
 * its plan shown), and Redeem ([androidx.work.impl.utils.WorkProgressLambda] kind 4). The redeem's
 * result goes to [SubscriptionEventHandler] kind 0: the pass synced, a toast, and back.
 */
class RedeemGiftCardFragment : Fragment() {
    internal val viewModel: RedeemViewModel by viewModels()

    /** The code as typed (upper case, no dashes, at most 16 characters) shown in groups of four: "ABCD-EFGH-...". */
    val codeVisualTransformation = VisualTransformation { text ->
        val grouped = text.text.chunked(4).joinToString("-")
        TransformedText(AnnotatedString(grouped), object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = offset + (if (offset > 0) (offset - 1) / 4 else 0)
            override fun transformedToOriginal(offset: Int): Int = (offset - offset / 5).coerceIn(0, text.length)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MdcTheme { RedeemForm() } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val onResult = SubscriptionEventHandler(0, this)
        viewModel.redeemResult.asLiveData().observe(viewLifecycleOwner, Observer { onResult(it) })
    }

    @Composable
    private fun RedeemForm() {
        val content = remember { RedeemGiftCardContent(this) }
        ComposerCalls.slot<@Composable () -> Unit>(content)()
    }

    /**
     * Work launched for the redeem screen, by [kind]: 2 (after a redeemed card) syncs the
     * subscription so the pass gate sees the new pass.
     */
    class RedeemGiftCardFragmentLambda(private val kind: Int, private val target: Any?) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            when (kind) {
                2 -> EGSubscription.syncSubscription(true)
                else -> throw IllegalArgumentException("Unknown kind $kind for $target")
            }
        }
    }

    /** The card's lookup and its redeem, each sent with the "code" and "pin" it is given. */
    internal class RedeemViewModel : ViewModel() {
        /** Looks the card up without consuming it (its plan and the server's word on it). */
        val giftCardHandler = ResultViewModel<GiftCardRedeemResponse?> { _, args ->
            EGSubscription.fetchDetails(request(args, GiftCardRedeemRequest.Action.CHECK))
        }

        /**
         * Applies the card to the signed-in user, then refreshes the subscription so the pass gate
         * sees the new pass before the screen leaves (the refresh [SubscriptionEventHandler] starts
         * in this model's scope ends with the screen).
         */
        val redeemHandler = ResultViewModel<GiftCardRedeemResponse?> { _, args ->
            EGSubscription.fetchDetails(request(args, GiftCardRedeemRequest.Action.APPLY)).also { EGSubscription.syncSubscription(true) }
        }

        /** [redeemHandler] under the name the Redeem button's action launches. */
        val redeemResult get() = redeemHandler

        private fun request(args: Bundle, action: GiftCardRedeemRequest.Action) = GiftCardRedeemRequest(
            pin = args.getString("pin").orEmpty(),
            couponCode = args.getString("code").orEmpty(),
            action = action
        )
    }
}
