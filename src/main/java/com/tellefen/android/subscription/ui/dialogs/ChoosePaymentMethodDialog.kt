/*
 * Shows a bottom sheet where the user picks how to pay for the Product in checkoutOrder, then
 * either creates a server order and opens the Razorpay checkout, or creates a payment link and
 * copies it to the clipboard. onCreateView hosts the Compose UI in a ComposeView, and
 * onViewCreated dismisses the sheet at once when no order is set, so checkoutOrder must be
 * assigned before the view is created. The composable reads the gateway name loaded by
 * PaymentViewModel and the current subscription. It shows a spinner in place of the options while
 * that load runs or while isProcessing is true. startPayment raises isProcessing on entry and
 * lowers it at its end, which switches the sheet between the spinner and the options.
 */
package com.tellefen.android.subscription.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import coil.compose.AsyncImage
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.auth.ui.navigation.profile.UserProfileCoroutineAction
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.extensions.copyToClipboard
import com.tellefen.android.core.extensions.getAttrColor
import com.tellefen.android.core.services.payment.PaymentGateway
import com.tellefen.android.core.services.subscription.EGSubscription
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.tellefen.android.subscription.ui.PurchaseSubscriptionViewModel
import com.google.accompanist.themeadapter.material.MdcTheme
import com.razorpay.Checkout
import app.workers.FirebaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.store.Product
import api.ApiClient
import sheets.expandSheet
import states.isLoading
import states.isSuccess
import kotlin.coroutines.coroutineContext

internal class ChoosePaymentMethodDialog : EGBottomSheetDialogFragment() {

    /**
     * The product being paid for. It is read on each recomposition and in the button handlers;
     * when it is null, both action buttons stay hidden and onViewCreated dismisses the sheet.
     */
    var checkoutOrder: Product? = null

    /**
     * Scoped to the hosting activity rather than to this fragment, so it is the same instance
     * other screens of that activity get.
     */
    private val sharedViewModel by activityViewModels<PurchaseSubscriptionViewModel>()
    /**
     * Scoped to this fragment, so the gateway fetch started in its init runs once per fragment
     * instance and its result survives configuration changes.
     */
    private val paymentViewModel by viewModels<PaymentViewModel>()

    /**
     * Compose state held outside any composition, so startPayment's writes trigger recomposition.
     * While it is true, the spinner replaces the whole option list.
     */
    val isProcessing = mutableStateOf(false)

    @Composable
    fun Composable() {

        val currentSub by EGSubscription.currentSubscription.collectAsState()
        val backgroundColor = LocalContext.current.getAttrColor(android.R.attr.colorBackground)!!

        Column(modifier = Modifier.background(Color(backgroundColor), RectangleShape)) {

            val gatewayState by paymentViewModel.gateway.state.collectAsState()

            // The options branch leaves composition while loading or processing, so its remembered
            // state, including the selected method and month count, is dropped. A sheet that
            // returns after a failed payment starts with nothing selected.
            if (!isProcessing.value && !gatewayState.isLoading) {

                // Falls back to "razorpay" when the loaded state holds no data. It is keyed on
                // gatewayState, so it is recomputed when a new result arrives.
                val gateway = remember(gatewayState) { gatewayState.data ?: "razorpay" }

                TopAppBar(
                    title = { Text("Choose payment method") },
                    modifier = Modifier.fillMaxWidth()
                )

                // rememberSaveable keeps the choice across configuration changes. Null means
                // nothing is chosen yet, which hides both action buttons.
                val selectedGateway = rememberSaveable { mutableStateOf<String?>(null) }
                // The chosen number of months starts over whenever another method is picked
                val months = remember(selectedGateway.value) { mutableIntStateOf(1) }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {

                    // Picking this card sets "default", the value the month picker, the
                    // payment-link button and the gateway-based Continue path all test for.
                    PaymentOptionRow(
                        iconUrl = "https://cdn.assets.example/fly/@width/image/credit.png",
                        title = stringResource(2131952158),
                        selected = selectedGateway.value == "default",
                        onClick = {
                            selectedGateway.value = "default"
                        }
                    )

                    // Starts false, so the Play option stays hidden until the LaunchedEffect below
                    // has finished its check.
                    var isGooglePlaySupports by remember { mutableStateOf(false) }
                    AnimatedVisibility(isGooglePlaySupports) {
                        PaymentOptionRow(
                            iconUrl = "https://cdn.assets.example/fly/@width/image/google-play.png",
                            title = stringResource(2131952164),
                            selected = selectedGateway.value == "google-play",
                            onClick = {
                                selectedGateway.value = "google-play"
                            }
                        )
                    }

                    val currentOrder = checkoutOrder
                    // The picker appears only for the "default" method with a non-recurring order,
                    // and only when the current subscription has no items. For a recurring plan,
                    // or for a user with one item, the picker stays hidden and months keeps its
                    // value, normally 1.
                    val showMonths = selectedGateway.value == "default" &&
                        currentOrder != null && !currentOrder.isRecurring &&
                        currentSub?.data?.items.isNullOrEmpty()

                    AnimatedVisibility(showMonths) {
                        Card(modifier = Modifier.fillMaxWidth()) {
                            Row(
                                modifier = Modifier.padding(16.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(12.dp)
                            ) {
                                // The count never drops below 1; the plus button has no upper
                                // limit.
                                TextButton(onClick = { if (months.intValue > 1) months.intValue-- }) {
                                    Text("-")
                                }
                                Text(months.intValue.toString())
                                TextButton(onClick = { months.intValue++ }) {
                                    Text("+")
                                }
                            }
                        }
                    }

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {

                        // Continue appears once any method is selected and an order exists. Its
                        // handler receives the live selection and month state, not copies of them.
                        AnimatedVisibility(selectedGateway.value != null && checkoutOrder != null) {
                            Button(
                                // "google-play" buys the plan's store product through Play
                                // Billing; "default" pays through the gateway fetched from the
                                // server (UserProfileCoroutineAction kind 2).
                                onClick = UserProfileCoroutineAction(this@ChoosePaymentMethodDialog, selectedGateway, gateway, months, 2),
                                modifier = Modifier.fillMaxWidth(),
                                shape = CircleShape,
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = colorResource(2131100453),
                                    contentColor = colorResource(2131100598)
                                )
                            ) {
                                Text("Continue")
                            }
                        }

                        // The link button needs the "default" method and a gateway of "razorpay".
                        // That includes the fallback case where the fetch returned no data.
                        AnimatedVisibility(
                            selectedGateway.value != null && checkoutOrder != null &&
                                selectedGateway.value == "default" && gateway == "razorpay"
                        ) {
                            Button(
                                onClick = {
                                    checkoutOrder?.let { order ->
                                        lifecycleScope.launch {
                                            startPayment(order, months.intValue, true, gateway)
                                        }
                                    }
                                },
                                modifier = Modifier.fillMaxWidth(),
                                shape = CircleShape,
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = colorResource(2131100582),
                                    contentColor = colorResource(2131100598)
                                )
                            ) {
                                Text("Get payment link")
                            }
                        }
                    }

                    // Runs at first composition with a null selection, then again on every change
                    // of selection, calling expandSheet each time.
                    LaunchedEffect(selectedGateway.value) {
                        expandSheet(this@ChoosePaymentMethodDialog)
                    }

                    // Google Play is offered only for plans with an offer the user doesn't already own
                    LaunchedEffect(Unit) {
                        // Computed off the main thread once per entry into composition. No offer
                        // gives false. A subscription state that is not a success gives true. A
                        // recurring plan gives true only when there is no subscription or it has
                        // expired. Otherwise the result is true unless an owned item has the same
                        // productId, so a one-time plan whose productId matches an owned item
                        // hides Play.
                        isGooglePlaySupports = withContext(Dispatchers.Default) {
                            if (checkoutOrder?.offer == null) {
                                return@withContext false
                            }
                            // When currentSub is not in a success state, no ownership check is
                            // made and Play is offered.
                            if (!currentSub.isSuccess()) {
                                return@withContext true
                            }
                            if (checkoutOrder?.isRecurring == true) {
                                return@withContext currentSub?.data == null ||
                                    currentSub?.data?.isExpired == true
                            }
                            val ownedItem = currentSub?.data?.items?.firstOrNull {
                                it.productId == checkoutOrder?.productId
                            }
                            ownedItem == null
                        }
                    }
                }
            } else {
                // Shown both while the gateway loads and while startPayment runs.
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(16.dp)
                )
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun PaymentOptionRow(
        iconUrl: String?,
        title: String,
        selected: Boolean,
        onClick: () -> Unit
    ) {

        // A selected card gets a 2dp border in the same colour as the Continue button; an
        // unselected card has no border.
        val border = if (selected) BorderStroke(2.dp, colorResource(2131100453)) else null

        Card(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            border = border
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // contentDescription is null, so accessibility services treat the icon as
                // decorative; the title text carries the meaning.
                AsyncImage(
                    model = iconUrl,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp)
                )
                Text(text = title)
            }
        }
    }

    /**
     * Starts the payment of [order] through [gateway] for [months] (the sheet's Continue, as
     * LoginActionHandler kind 8 runs it through [PaymentStartJob]).
     */
    internal suspend fun startOrderPayment(order: Product, months: Int, gateway: String?) =
        startPayment(order, months, false, gateway)

    /**
     * Raises isProcessing, awaits the server call for a link or an order, and checks that the
     * coroutine is still active before it dismisses the sheet or uses the context. A
     * ServiceException from either server call becomes a toast, and the toast is skipped when the
     * view is already gone.
     */
    private suspend fun startPayment(
        orderDetails: Product,
        months: Int,
        isPaymentLink: Boolean,
        gateway: String?
    ) {

        isProcessing.value = true

        try {
            if (isPaymentLink) {

                val link = EGSubscription.createPaymentLink(
                    months,
                    orderDetails.id,
                    orderDetails.price.id,
                    gateway
                )

                // Skips the UI work when the launching scope was cancelled during the server call,
                // for example after the fragment was destroyed.
                if (coroutineContext.isActive) {
                    dismissAllowingStateLoss()
                    requireContext().copyToClipboard(link.url, "Payment link copied to clipboard")
                }

            } else {

                // Creates the server order whose id, currency and amount fill the checkout options
                // below.
                val order = EGSubscription.createOrder(
                    months,
                    orderDetails.id,
                    orderDetails.price.id,
                    gateway
                )

                if (coroutineContext.isActive) {
                    try {

                        val checkout = Checkout()
                        // The key id is read under "razorpay_key" from FirebaseHolder's default
                        // instance.
                        checkout.setKeyID(FirebaseHolder.getDefaultFirebase().getString("razorpay_key"))
                        checkout.setImage(ApiClient.getAppContext().applicationInfo.icon)

                        // requireActivity throws when the fragment is detached; the catch below
                        // logs that and tries to show a toast.
                        val safeContext = requireActivity()

                        JSONObject().apply {
                            put("name", ApiClient.getAppName())
                            put("description", orderDetails.offer?.description ?: orderDetails.title)
                            put("order_id", order.id)
                            put("currency", order.currency)
                            // The amount is sent as a string. The prefill entries use dotted key
                            // names inside this same flat object.
                            put("amount", order.amount.toString())

                            EGAuth.getCurrentUser()?.let { userData ->
                                put("prefill.email", userData.email)
                                // The phone number is optional; the contact prefill is left out
                                // when it is null.
                                userData.phone?.let { put("prefill.contact", it) }
                            }

                            // Called inside apply, so this is the fully built options object.
                            checkout.open(safeContext, this)
                        }

                        // Reached only when building and opening the checkout did not throw.
                        dismissAllowingStateLoss()
                    } catch (t: Throwable) {
                        ApiClient.ErrorLogger.log(t)
                        // Posting to the view runs the toast on the main thread, and view?. skips
                        // it when the view no longer exists.
                        view?.post {
                            Toast.makeText(requireContext(), "Unable to open checkout", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

        } catch (e: ServiceException) {
            // A null message is shown as empty toast text.
            view?.post {
                Toast.makeText(requireContext(), e.localizedMessage.orEmpty(), Toast.LENGTH_SHORT).show()
            }
        }

        // Runs after success and after a caught ServiceException. It brings the options back when
        // the sheet is still showing.
        isProcessing.value = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which matches
            // the fragment's view lifecycle rather than the window's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // MdcTheme builds the Compose MaterialTheme from the context's View-based Material
                // theme, so the Compose widgets pick up the app's theme.
                MdcTheme {
                    this@ChoosePaymentMethodDialog.Composable()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an order the sheet has nothing to pay for, so it closes immediately.
        val dismiss = (checkoutOrder == null)
        if (dismiss) dismissAllowingStateLoss()
    }

    /** The sheet's content, as the decompiled [DialogContentLambda] names it. */
    @Composable
    fun Content() = Composable()

    /**
     * Starts the order for [product] over [quantity] months through [gateway]: a payment link when
     * [isPaymentLink], otherwise the gateway's checkout (the order coroutines
     * [prepareOrderFlagged] and [prepareOrderUnflagged] call it).
     */
    internal suspend fun prepareOrder(product: Product, quantity: Int, isPaymentLink: Boolean, gateway: String) =
        startPayment(product, quantity, isPaymentLink, gateway)

    class PaymentViewModel : ViewModel() {

        // The loaded data is the gateway name the composable reads; "razorpay" is used there when
        // the data is null.
        val gateway = ResultViewModel<String> { _, _ ->
            PaymentGateway.fetchGateway()
        }

        init {
            // The fetch starts when this view model is first created. Here that happens the first
            // time the composable reads paymentViewModel.
            gateway.load(viewModelScope)
        }

    }
}
