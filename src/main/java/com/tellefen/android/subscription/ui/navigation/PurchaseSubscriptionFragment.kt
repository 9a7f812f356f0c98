/*
 * Shows the subscription plan screen as Compose content inside a fragment, reloads the plan list
 * on each resume and turns the view model's restore-purchase state into a progress dialog and
 * toasts. A support menu item logs an analytics event and opens an email app. The companion holds
 * the composables: PlanOptions draws one plan card from a Product and the live subscription
 * status, which decide its border, tags, prices, per-month average, feature and limit lists, and
 * whether a Subscribe or Renew button appears. FAQs stacks three collapsible renderSection cards
 * whose answers come from the styled-text composables at the end of the file.
 */
package com.tellefen.android.subscription.ui.navigation

import analytics.AnalyticsProvider
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.Card as Material2Card
import androidx.compose.material.MaterialTheme as Material2Theme
import androidx.compose.material.Text as Material2Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import api.ApiClient
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.core.services.subscription.EGSubscription as SubscriptionManager
import com.tellefen.android.core.ui.load
import com.tellefen.android.design.compose.ColorCard as GradientButton
import com.tellefen.android.design.fragments.ProgressDialogFragment
import com.tellefen.android.subscription.R
import com.tellefen.android.subscription.ui.PurchaseSubscriptionViewModel
import com.tellefen.android.subscription.ui.dialogs.ChoosePaymentMethodDialog
import com.google.accompanist.themeadapter.material.MdcTheme
import com.razorpay.Checkout
import kotlinx.coroutines.flow.collectLatest
import status.isSubscribed
import app.store.Product
import app.store.details
import api.isPlanTagEnabled
import androidx.compose.runtime.livedata.observeAsState

/**
 * Holds no plan state of its own; products and restore state live in the activity-scoped view
 * model, and the checkout user data is cleared when the fragment is destroyed.
 */
class PurchaseSubscriptionFragment : Fragment() {
    /**
     * Scoped to the activity, so the same view model instance is shared with other fragments of
     * that activity and survives this fragment being recreated; the JvmName fixes the getter's JVM
     * name as getViewModel.
     */
    @get:JvmName("getViewModel") internal val viewModel: PurchaseSubscriptionViewModel by activityViewModels()
    /**
     * The latest loading dialog, kept so the next restore-state emission can dismiss it; null
     * until the first loading state arrives.
     */
    private var progressDialog: ProgressDialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's whole UI is this ComposeView; SubscriptionPlansScreen returns a
        // composable that the trailing () invokes inside the theme.
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle owner, so it is torn
            // down when the fragment's view is destroyed rather than when the view is detached
            // from the window.
            setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // MdcTheme reads the Material Components theme of the context into the Compose
                // Material theme, so the Material2Theme colours and typography used below come
                // from the app theme.
                MdcTheme {
                    SubscriptionPlansScreen(
                            fragment = this@PurchaseSubscriptionFragment,
                            composeView = this
                    )()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // runCatching swallows any exception from clearing checkout data, so a failure there
        // cannot crash the fragment's teardown.
        runCatching {
            Checkout.clearUserData(ApiClient.appContext())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from payment or login reloads the plans; the work is
        // given the view model's scope rather than the fragment's.
        viewModel.products.load(viewModel.viewModelScope)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is bound to the view lifecycle owner, and collectLatest cancels handling of a
        // previous state as soon as a newer one arrives.
        viewLifecycleOwner.repeatOnStarted {
            viewModel.restoreFlow
                .state
                .collectLatest {
                    // Every emission first dismisses the previous dialog, so repeated loading
                    // states do not stack spinners and success or error clears it; the state-loss
                    // variant avoids an exception if state was already saved.
                    progressDialog?.dismissAllowingStateLoss()
                    // The success toast sits outside the when, so it shows independently of the
                    // loading and error branches below.
                    if (it.isSuccess) {
                        Toast.makeText(
                            requireContext(), "Purchase restored successfully",
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    when {
                        // Branches are checked in order: a state that reports both loading and
                        // error shows only the dialog, with no error toast.
                        it.isLoading -> {
                            // A fresh dialog is created for each loading state and shown in the
                            // child fragment manager under the "loading_dialog" tag.
                            progressDialog = ProgressDialogFragment.newInstance()
                            progressDialog?.show(
                                childFragmentManager,
                                "loading_dialog"
                            )
                        }

                        it.isError -> {
                            // Falls back to the unexpected_error string when either the error or
                            // its message is null.
                            Toast.makeText(
                                requireContext(),
                                it.error?.message
                                    ?: getString(R.string.unexpected_error),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
        }

        // Handle creating optionsMenu...
        requireActivity().addMenuProvider(object : MenuProvider {
            // Add menu items here
            override fun onCreateMenu(
                menu: Menu,
                menuInflater: MenuInflater
            ) {
                // The provider is registered with viewLifecycleOwner, so it is removed when the
                // view is destroyed and recreating the view does not add the support item twice.
                menuInflater.inflate(R.menu.menu_support, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Validate and handle the selected menu item
                when (menuItem.itemId) {
                    // The analytics event is logged before the email intent is tried, so it is
                    // recorded even when no email app exists.
                    R.id.action_email -> {
                        AnalyticsProvider.get().logEvent(
                                "send_support_email",
                                bundleOf("screen" to "Purchase Subscriptions")
                        )
                        val email = "support@prephub.example"
                        // The subject carries the app version, so support mails show which build
                        // sent them.
                        val subject = "Support - ${ApiClient.appVersion()}"
                        try {
                            // ACTION_VIEW with a mailto URI lets any installed mail app handle it;
                            // when none can, startActivity throws ActivityNotFoundException, which
                            // the catch turns into a short toast.
                            startActivity(
                                    Intent(Intent.ACTION_VIEW).apply {
                                        data = Uri.parse(
                                                "mailto:$email?subject=$subject"
                                        )
                                    }
                            )
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(
                                requireContext(), "No email clients found.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // Returning true marks the item as handled; any other id returns false so
                        // the activity or other providers can handle it.
                        return true
                    }

                    else -> return false
                }
            }
        }, viewLifecycleOwner)
    }

    /**
     * A named companion, so these composables can be called without a fragment instance.
     */
    companion object SubscriptionComposables {

        /**
         * The opt-in is needed for FlowRow, which lays out the limit chips below.
         */
        @OptIn(ExperimentalLayoutApi::class)
        @Composable
        fun PlanOptions(
            products: List<Product>,
            product: Product,
            fm: FragmentManager,
            navController: NavController,
            isYearlyPopular: Boolean
        ) {
            // Observes the subscription status LiveData as Compose state, so the card recomposes
            // on each change; the value is null until the first emission, and data may also be
            // null.
            val purchaseStatus = SubscriptionManager.subscriptionStatus.observeAsState()
            val subscription = purchaseStatus.value?.data

            // True when no subscription data is present; the derived states are keyed on product
            // and subscription, so they are rebuilt when either changes.
            val isAutoRenewSelected = remember(product, subscription) {
                derivedStateOf {
                    purchaseStatus.value?.data == null
                }
            }

            // True when this product's id equals the current subscription's orderId, i.e. this
            // card is the active plan.
            val isPurchasedSelected = remember(product, subscription) {
                derivedStateOf {
                    product.productId == purchaseStatus.value?.data?.orderId
                }
            }

            // True only for a product that appears in the products list and is not the active
            // plan.
            val isPurchaseAllowed = remember(product, subscription) {
                derivedStateOf {
                    products.contains(product) &&
                            product.productId != purchaseStatus.value?.data?.orderId
                }
            }

            // Each card that is not the active plan gets a 2dp border in the primary colour; the
            // active plan's card has none.
            Material2Card(
                    modifier = Modifier.fillMaxWidth(),
                    border = if (isPurchasedSelected.value.not()) BorderStroke(
                        width = 2.dp,
                        color = Material2Theme.colors.primary
                    ) else null
            ) {
                Column(
                    modifier = Modifier.padding(all = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {

                    Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier.weight(weight = 1f, fill = true),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Tags appear only if plan tags are enabled or the caller marks the
                            // yearly plan as popular; MOST POPULAR wins when a product is flagged
                            // both most popular and best value.
                            if (ApiClient.isPlanTagEnabled() || isYearlyPopular) {
                                if (product.isMostPopular)
                                    Tag(
                                        text = "MOST POPULAR",
                                        color = colorResource(R.color.color_red)
                                    )
                                else if (product.isBestValue)
                                    Tag(
                                        text = "BEST VALUE",
                                        color = colorResource(R.color.green_800)
                                    )
                            }

                            Material2Text(
                                text = product.title,
                                modifier = Modifier.fillMaxWidth(),
                                fontWeight = FontWeight.Medium,
                                style = Material2Theme.typography.body1
                            )

                            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                // The active plan reads "Current plan"; any other reads, for
                                // example, "Valid for 365 days".
                                Material2Text(
                                    text = if (product.productId == purchaseStatus.value?.data?.orderId) {
                                        "Current plan"
                                    } else {
                                        "Valid for ${product.days} days"
                                    },
                                    style = Material2Theme.typography.caption
                                )
                            }
                        }

                        // Price and per-month average are left out on the active plan's card.
                        if (product.productId != purchaseStatus.value?.data?.orderId) {
                            // details.count is taken as the price scaled by 1,000,000, and the
                            // average shows only for plans over 30 days. Example: count
                            // 1,200,000,000 and 365 days give 365 / 30 = 12 months, 1,200,000,000
                            // / 1,000,000 = 1200, 1200 / 12 = 100, floored to 100.0, shown as the
                            // unit followed by "100.0". Plans of 30 days or fewer yield null and
                            // no average line.
                            val averagePerMonth = product.metadata?.details?.count?.let { price ->
                                if (product.days > 30) {
                                    val totalMonths = product.days / 30

                                    // Calculate the average price per month
                                    val averagePrice = price / 1_000_000 / totalMonths

                                    // Get the unit (e.g., "₹" or currency unit) for display
                                    val cu = product.metadata?.details?.unit

                                    // Format the result (use Math.floor to round down to the full number)
                                    val roundedPrice = Math.floor(averagePrice.toDouble())

                                    "$cu $roundedPrice"
                                } else {
                                    null
                                }
                            }

                            Column(
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                                horizontalAlignment = Alignment.End
                            ) {
                                // Prefers the ready-made details title; otherwise builds the price
                                // from the raw amount divided by 100, mapping USD to "$" and INR
                                // to "₹" and keeping any other currency code as given. Example:
                                // INR with amount 49900 gives "₹ 499.0".
                                Material2Text(
                                    text = product.metadata?.details?.title ?: run {
                                        val currencyCode =
                                            product.price.currency.uppercase().let { currency ->
                                                when (currency) {
                                                    "USD" -> "$"
                                                    "INR" -> "₹"
                                                    else -> product.price.currency
                                                }
                                            }

                                        "$currencyCode ${product.price.amount.toFloat() / 100}"
                                    },
                                    color = Material2Theme.colors.secondary,
                                    fontWeight = FontWeight.Medium,
                                    textAlign = TextAlign.End,
                                    style = Material2Theme.typography.h5
                                )

                                // The average line is only composed when the computation above
                                // produced text.
                                if (averagePerMonth != null) {
                                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                        Material2Text(
                                            text = averagePerMonth,
                                            fontWeight = FontWeight.Bold,
                                            color = colorResource(R.color.green_800)
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // isNullOrEmpty on the null-safe chain covers a missing listing, a missing
                    // list and an empty list, so the heading shows only when there is at least one
                    // feature.
                    if (product.entitlementListing?.features.isNullOrEmpty().not()) {
                        Material2Text(
                            text = stringResource(id = 2131952165),
                            style = Material2Theme.typography.body2,
                        )
                        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                            Material2Text(
                                text = buildAnnotatedString {
                                    // Each feature is numbered from 1 and preceded by a line
                                    // break, so ["A", "B"] becomes a leading newline, then "1. A",
                                    // then "2. B", with a blank line between entries.
                                    product.entitlementListing?.features?.forEachIndexed { index, feature ->
                                        appendLine()
                                        append((index + 1).toString())
                                        append(". ")
                                        appendLine(feature)
                                    }
                                },
                                fontSize = 11.sp,
                                color = colorResource(id = R.color.green_800)
                            )
                        }
                    }

                    if (product.entitlementListing?.limits.isNullOrEmpty().not()) {

                        Material2Text(
                            text = stringResource(id = 2131952163),
                            style = Material2Theme.typography.body2,
                        )

                        FlowRow(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            // Each limit is split on "|"; the trimmed second segment picks the
                            // icon ("mocks", "sessions" or "devices"), and any other or missing
                            // segment leaves no icon. For "3 | mocks" the titles are "3 " and "
                            // mocks", and the key "mocks" selects ic_quiz.
                            product.entitlementListing?.limits?.forEach { limit ->
                                var icon: Int? = null
                                val titles = limit.split("|")
                                titles.getOrNull(1)?.trim()?.let {
                                    when (it) {
                                        "mocks" -> icon = R.drawable.ic_quiz
                                        "sessions" -> icon = R.drawable.ic_duplicate
                                        "devices" -> icon = R.drawable.ic_device
                                    }
                                }
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(2.dp)
                                ) {
                                    Column(
                                        verticalArrangement = Arrangement.spacedBy(2.dp)
                                    ) {
                                        // Every segment, untrimmed and including the icon key, is
                                        // stacked as its own small line of text.
                                        titles.forEach { title ->
                                            Material2Text(
                                                text = title,
                                                fontSize = 8.sp,
                                                lineHeight = 10.sp,
                                                fontWeight = FontWeight.Medium,
                                                color = Color.Black,
                                                fontFamily = FontFamily.SansSerif,
                                            )
                                        }
                                    }

                                    // Only matched keys draw an icon, and every icon carries the
                                    // same content description.
                                    icon?.let {
                                        Icon(
                                            painter = painterResource(id = it),
                                            contentDescription = "Access more devices",
                                            tint = colorResource(id = R.color.green_800)
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // && binds tighter than ||, so the first clause is "no subscription data, or
                    // (purchase allowed and this is the active plan)". The second clause always
                    // passes for auto-renew products and passes for the others only when
                    // isSubscribed accepts the current status. Example: with no subscription data,
                    // an auto-renew plan shows the button.
                    if (
                            (isAutoRenewSelected.value || isPurchaseAllowed.value && isPurchasedSelected.value) &&
                            (product.isAutoRenew || !product.isAutoRenew && isSubscribed(purchaseStatus.value))
                    ) {
                        // A green gradient when no subscription exists, grey otherwise; the label
                        // colour below switches between white and black on the same condition.
                        val buttonColors = remember(isAutoRenewSelected.value) {
                            derivedStateOf {
                                if (isAutoRenewSelected.value) {
                                    listOf(Color(0xFF2E7D32), Color(0xFF66BB6A))
                                } else {
                                    listOf(Color.Gray, Color.LightGray)
                                }
                            }
                        }

                        // "Renew" on the active plan's card, "Subscribe" on every other.
                        val buttonText = remember(product, purchaseStatus.value?.data) {
                            derivedStateOf {
                                if (product.productId == purchaseStatus.value?.data?.orderId) "Renew" else "Subscribe"
                            }
                        }

                        // The click lambda is remembered so recompositions reuse it; it passes the
                        // product and the tag of the last fragment in fm, or null when fm holds
                        // none.
                        val onClick = remember(product, purchaseStatus, fm, navController) {
                            {
                                navController.navigateToSubscriptionPayment(
                                    product, fm.fragments.lastOrNull()?.tag
                                )
                            }
                        }

                        GradientButton(
                                onClick = onClick,
                                modifier = Modifier.fillMaxWidth(),
                                colors = buttonColors.value,
                                shape = CircleShape
                        ) {
                            Material2Text(
                                text = buttonText.value,
                                color = if (isAutoRenewSelected.value) Color.White else Color.Black
                            )
                        }
                    }
                }
            }
        }


        /** The companion as the plan pieces name it (`PurchaseSubscriptionFragment.composables`). */
        val composables get() = this

        /** [PlanOptions] under the name the plan rows and their restart callback (SubscriptionScreenLambda) call. */
        @Composable
        fun renderPlans(products: List<Product>, product: Product, fm: FragmentManager, navController: NavController, isYearlyPopular: Boolean) =
            PlanOptions(products, product, fm, navController, isYearlyPopular)

        /** A feature of a plan as a [Tag], its colour packed (the plans' feature rows). */
        @Composable
        fun FeatureChip(text: String, color: Long) = Tag(text, Color(color.toULong()))

        /** [Tag] as the decompiled feature rows call it: packed colour, then the composer and flags. */
        fun renderTag(text: String, color: Long, composer: androidx.compose.runtime.Composer, changed: Int) =
            composehelpers.ComposerCalls.run(composer) { Tag(text, Color(color.toULong())) }

        /** The tag on a plan card ("MOST POPULAR", "BEST VALUE"), as the gift-card page names it. */
        @Composable
        fun Badge(text: String, color: Color) = Tag(text, color)

        /**
         * Starts buying [product]: the payment-method sheet in [fm] for a signed-in user, else the
         * sign-in screen.
         */
        internal fun showPurchaseSheet(fm: FragmentManager, navController: NavController, product: Product) {
            // A signed-in user gets the payment-method sheet; anyone else is sent to the login
            // screen.
            if (ApiClient.isLoggedIn()) {
                val dialog = ChoosePaymentMethodDialog()
                // The product is set on this dialog instance before it is shown, so the sheet
                // knows which order it is checking out.
                dialog.checkoutOrder = product
                dialog.show(fm, "choose_payment_method")
            } else {
                // Navigates by deep link, so the nav graph must declare this URI; NavController
                // throws IllegalArgumentException when no destination matches.
                navController.navigate(Uri.parse("tellefen://auth/login"))
            }
        }

        /**
         * A small elevated surface with 2dp rounded corners and 8sp text in the given colour; the
         * plan card and the wrappers above all draw it for their badges.
         */
        @Composable
        fun Tag(
            text: String,
            color: Color
        ) {
            Surface(
                    shape = RoundedCornerShape(2.dp),
                    elevation = 2.dp
            ) {
                Material2Text(
                        text = text,
                        fontSize = 8.sp,
                        color = color,
                        modifier = Modifier.padding(horizontal = 4.dp)
                )
            }
        }

        /** [FAQs] as the decompiled restart callback (FragmentContentLambda2) names it. */
        fun renderFaq(@Suppress("UNUSED_PARAMETER") changed: Int, composer: androidx.compose.runtime.Composer) =
            composehelpers.ComposerCalls.run(composer) { FAQs() }

        /**
         * Three fixed questions, each a collapsible card whose answer comes from one of the
         * styled-text composables below.
         */
        @Composable
        fun FAQs() {

            Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(space = 8.dp),
            ) {
                Material2Text(
                        text = "Frequently Asked Questions",
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = Material2Theme.typography.h6
                )

                Spacer(
                        modifier = Modifier.height(height = 4.dp)
                )

                renderSection(
                        heading = "How many mock tests can i give?",
                ) {
                    OthersHeader()
                }

                renderSection(
                        heading = "How many devices can i access?",
                ) {
                    GiftCardShare()
                }

                renderSection(
                        heading = "What if i don\'t renew my extra subscription?",
                ) {
                    ManageGiftCards()
                }
            }

        }

        /**
         * A card whose heading row toggles the content; it starts collapsed, and since the flag is
         * held with remember and not rememberSaveable it closes again after a configuration
         * change.
         */
        @Composable
        fun renderSection(
            heading: String,
            content: @Composable () -> Unit
        ) {
            var show by remember { mutableStateOf(value = false) }
            Material2Card(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Heading (clickable row)
                    Row(
                        modifier = Modifier
                            .clickable { show = show.not() }
                            .padding(all = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A weight with fill = false lets a long heading shrink to the space left,
                        // so the arrow icon is never pushed off the row.
                        Material2Text(
                                modifier = Modifier.weight(weight = 1f, fill = false),
                                text = heading,
                                color = Color.Black,
                                fontSize = 18.sp,
                        )

                        Icon(
                                imageVector = if (show) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                                contentDescription = "Arrow",
                                tint = Color.Black.copy(alpha = .5f)
                        )

                    }

                    // Content (visible only when show is true)
                    if (show) {
                        // The content is composed only while expanded, so collapsed answers cost
                        // no composition.
                        content()
                    }
                }
            }
        }
    }
}


/**
 * The first phrase keeps the default style; the rest is in a 12sp primary-coloured span.
 */
@Composable
private fun OthersHeader() {
    val annotateString = buildAnnotatedString {
        append("1 mock question paper ")
        withStyle(
                style = SpanStyle(
                        fontSize = 12.sp, color = Material2Theme.colors.primary
                )
        ) {
            append("per subscription. For every subscription you subscribe, you get 1 new mock question paper with limited question bank")
            // pushStyle inside withStyle gives the last sentence the onBackground colour while
            // keeping the outer 12sp; withStyle's closing pop removes both styles together.
            pushStyle(style = SpanStyle(color = Material2Theme.colors.onBackground))
            append(" .if you use more than 1 device, you can extend your subscritpion to access more mock question papers")
        }
    }

    Material2Text(text = annotateString)
}

/**
 * Same layout as OthersHeader: a plain opening phrase, a 12sp primary span, then an onBackground
 * sentence.
 */
@Composable
fun GiftCardShare() {

    Material2Text(
            buildAnnotatedString {
                append("1 device")
                withStyle(
                        style = SpanStyle(
                                fontSize = 12.sp, color = Material2Theme.colors.primary
                        )
                ) {
                    append(
                            " per subscription. For every subscription you subscribe, you get 1 new slot to access PrepHub subscription"
                    )
                    // The inner pushStyle only changes the colour, so the last sentence stays at
                    // 12sp until withStyle pops both styles.
                    pushStyle(
                            style = SpanStyle(
                                    color = Material2Theme.colors.onBackground
                            )
                    )
                    append(" .if you use more than 1 device, you can extend your subscritpion to access your account on more devices")
                }
            }
    )

}

/**
 * Same three-part styled layout as the other FAQ answers, explaining what happens when an extra
 * subscription expires.
 */
@Composable
fun ManageGiftCards() {
    Material2Text(
            buildAnnotatedString {
                append("If your extra subscription expires, you will be")
                withStyle(
                        style = SpanStyle(
                                fontSize = 12.sp,
                                color = Material2Theme.colors.primary
                        )
                ) {
                    append(
                            " logged out of the device placed under the expired subscription to access question bank"
                    )
                    // As in the other answers, this pushed colour applies only to the final
                    // sentence and is popped along with the outer span.
                    pushStyle(
                            style = SpanStyle(
                                    color = Material2Theme.colors.onBackground
                            )
                    )
                    append(" .you shall have to import a question bank")
                }
            }
    )
}
