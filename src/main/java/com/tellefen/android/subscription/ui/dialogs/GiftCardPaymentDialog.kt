package com.tellefen.android.subscription.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import billing.CreateSubscriptionOrder as GiftCardOrdered
import app.store.Product
import app.ui.callbacks.SwitchingCallback
import com.tellefen.android.auth.ui.navigation.loginSignup.UiActionLambda
import com.tellefen.android.core.services.subscription.CreateGiftCardOrderCoroutine
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.google.accompanist.themeadapter.material.MdcTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GiftCardPaymentDialog : EGBottomSheetDialogFragment() {
    var giftCard: Product? = null
    internal val viewModel by viewModels<ViewModel>()

    /** The gift card being bought, under the name the pay action reads. */
    val product: Product?
        get() = giftCard

    class ViewModel : androidx.lifecycle.ViewModel() {
        // The order lambda reads "pid" and "c" with !!, so a Bundle missing either key throws
        // before any request starts. A missing "mlt" gives 0.
        val order = ResultViewModel<GiftCardOrdered>(scope = { y, z ->
            val couponId = z.getString("pid")!!
            val cardData = z.getString("c")!!
            val monthsCount = z.getInt("mlt")
            // The order call runs on the IO dispatcher, with the CreateGiftCardOrderCoroutine
            // element added to that context.
            withContext(
                Dispatchers.IO
            ) { CreateGiftCardOrderCoroutine(monthsCount, couponId, cardData, "razorpay").run<GiftCardOrdered>() }
        })

        /** The order request, under the name the pay action starts it by. */
        val orderRequest: ResultViewModel<GiftCardOrdered>
            get() = order
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, not when the view
            // detaches from the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MdcTheme() {
                    // remember keeps the count only for this composition, so it restarts at 1
                    // whenever the view is recreated.
                    val monthsCount = remember { mutableIntStateOf(1) }
                    Column {
                        GiftCardPaymentContent(monthsCount)
                        // Proceed to Payment orders the gift card for the months counted (UiActionLambda kind 12).
                        Button({ UiActionLambda(this@GiftCardPaymentDialog, 12, monthsCount)() }, content = GiftCardComposables.ProceedToPaymentButtonLambda)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismissing does not return early, so the observer below is still registered when
        // giftCard is null. The observer shows the order's progress and opens its checkout
        // (SwitchingCallback kind 26).
        if(giftCard == null) this@GiftCardPaymentDialog.dismissAllowingStateLoss()
        viewModel.order.asLiveData().observe(viewLifecycleOwner, SwitchingCallback(26, this))
    }
}
