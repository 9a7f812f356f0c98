package com.tellefen.android.subscription.ui.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.GiftCardRedeemRequest
import billing.GiftCardRedeemResponse
import com.tellefen.android.core.services.subscription.EGSubscription
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.core.ui.ViewState
import kotlinx.coroutines.CoroutineScope

/**
 * Redeem a gift card (B3): code and PIN fields, a Redeem button and a status line. The code and
 * PIN come prefilled from the `tellefen://subscription/gift-card/redeem/{code}/{pin}` link's
 * arguments `code` and `pin`. A plain-view stand-in for the decompiled [RedeemGiftCardContent].
 */
class RedeemGiftCardFragment : Fragment() {
    internal val viewModel: RedeemViewModel by viewModels()

    internal lateinit var codeField: EditText
    internal lateinit var pinField: EditText
    internal lateinit var redeemButton: Button
    internal lateinit var statusText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        codeField = EditText(context).apply { hint = "Gift card code" }
        pinField = EditText(context).apply { hint = "PIN" }
        redeemButton = Button(context).apply { text = "Redeem" }
        statusText = TextView(context)
        if (savedInstanceState == null) {
            codeField.setText(arguments?.getString("code").orEmpty())
            pinField.setText(arguments?.getString("pin").orEmpty())
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            listOf(codeField, pinField, redeemButton, statusText).forEach { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        redeemButton.setOnClickListener {
            // Dashes and spaces from a shared code ("ABCD-EFGH") are not part of the code.
            val code = codeField.text.toString().replace("-", "").replace(" ", "")
            val pin = pinField.text.toString().trim()
            if (code.isEmpty() || pin.isEmpty()) {
                statusText.text = "Enter the gift card's code and PIN"
            } else {
                viewModel.redeemHandler.launchLoad(viewModel.viewModelScope, bundleOf("code" to code, "pin" to pin))
            }
        }
        viewModel.redeemHandler.asLiveData().observe(viewLifecycleOwner) { state ->
            redeemButton.isEnabled = state.state != ViewState.LOADING
            statusText.text = when (state.state) {
                ViewState.LOADING -> "Redeeming…"
                ViewState.SUCCESS -> state.data?.message
                    ?: "Redeemed: ${state.data?.product?.title ?: "gift card"}"
                ViewState.ERROR -> state.error?.message ?: "Could not redeem the gift card"
                else -> ""
            }
        }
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

    /** Applies the card, then refreshes the subscription so the pass gate sees the new pass. */
    internal class RedeemViewModel : ViewModel() {
        val redeemHandler = ResultViewModel<GiftCardRedeemResponse?> { _, args ->
            val request = GiftCardRedeemRequest(
                pin = args.getString("pin").orEmpty(),
                couponCode = args.getString("code").orEmpty(),
                action = GiftCardRedeemRequest.Action.APPLY
            )
            EGSubscription.fetchDetails(request).also { EGSubscription.syncSubscription(true) }
        }
    }
}
