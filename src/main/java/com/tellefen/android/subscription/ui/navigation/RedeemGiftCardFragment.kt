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
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.google.accompanist.themeadapter.material.MdcTheme
import com.tellefen.android.core.ui.UiState
import composehelpers.ComposerCalls

/**
 * Redeem a gift card (B3): code and PIN fields, a Redeem button and a status line. The code and
 * PIN come prefilled from the `tellefen://subscription/gift-card/redeem/{code}/{pin}` link's
 * arguments `code` and `pin`. A plain-view stand-in for the decompiled [RedeemGiftCardContent];
 * the result (the card's product, then the server's message or the error) is the first commit's
 * [AnimatedPlansContent] with [PlansScreenContent], shown once the redeem has ended.
 */
class RedeemGiftCardFragment : Fragment() {
    internal val viewModel: RedeemViewModel by viewModels()

    internal lateinit var codeField: EditText
    internal lateinit var pinField: EditText
    internal lateinit var redeemButton: Button
    internal lateinit var statusText: TextView

    /** The last redeem's state, as [PlansScreenContent] reads it. */
    internal val result: MutableState<UiState<GiftCardRedeemResponse, Throwable>> =
        mutableStateOf(UiState(ViewState.INITIALIZED, null, null))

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
            addView(ComposeView(context).apply { setContent { MdcTheme { RedeemResult(result) } } })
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
            statusText.text = if (state.state == ViewState.LOADING) "Redeeming…" else ""
            result.value = UiState(state.state, state.data, state.error)
        }
    }

    /** The redeem's result, once it succeeded or failed. */
    @Composable
    private fun RedeemResult(result: MutableState<UiState<GiftCardRedeemResponse, Throwable>>) {
        val ended = result.value.state == ViewState.SUCCESS || result.value.state == ViewState.ERROR
        val content = remember(result) { AnimatedPlansContent(result) }
        AnimatedVisibility(visible = ended, content = ComposerCalls.slot<@Composable AnimatedVisibilityScope.() -> Unit>(content))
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
