/*
 * Shows subscription plans that can be bought as gifts and lists the gift cards the user has
 * already bought, drawn with Jetpack Compose inside a fragment. A nested ViewModel holds two
 * loaders whose state flows feed ProductsPage and GiftCardsPage. Each page shows its content only
 * on success, then lays ErrorController and LoadingOverlay over it, and each overlay's retry
 * reruns the same loader. Products load when the ViewModel is created; gift cards load when their
 * page first composes. The small function classes at the end turn list indexes into row keys,
 * content types and row content for lazy lists.
 */
package com.tellefen.android.subscription.ui.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginActionHandler
import com.tellefen.android.core.services.subscription.EGSubscription as SubscriptionService
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.design.compose.ColorCard
import com.tellefen.android.design.compose.ThemedSurface
import com.tellefen.android.design.views.ErrorController
import com.tellefen.android.design.views.LoadingOverlay
import com.google.accompanist.themeadapter.material.MdcTheme
import config.AppConfig
import config.showBadges
import app.store.GiftCard
import app.store.Product
import uistate.isSuccess
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * The composables are member functions so they can reach viewModel, findNavController,
 * startActivity and childFragmentManager directly.
 */
class PurchaseGiftCardsFragment : Fragment() {
    /**
     * Created lazily on first access and scoped to this fragment. Both loaders and their state
     * therefore outlive configuration changes and are shared by the two pages.
     */
    val viewModel: ViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // view detaching from its window, so it ends when the fragment's view is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // MdcTheme builds the Compose MaterialTheme from the context's Material Components
                // theme, which supplies the MaterialTheme.colors and typography used throughout.
                MdcTheme {
                    // The two pages (plans to buy as gifts, the gift cards bought) are tabs of one
                    // pager; the link's "page" argument picks the first one shown.
                    GiftCardScreen(this@apply, this@PurchaseGiftCardsFragment)()
                }
            }
        }
    }

    /**
     * Lists the user's gift cards with status, expiry, code, pin and, for unredeemed cards, Redeem
     * and Share actions. It also triggers the gift card load itself.
     */
    @Composable
    fun GiftCardsPage(navController: NavController) {
        // collectAsState recomposes the page whenever the loader emits a new state, starting from
        // whatever state holds at that moment.
        val giftCards by viewModel.giftCards.collectAsState()

        // Nothing is listed while loading or after a failure; the overlays below cover those
        // states.
        if (giftCards.isSuccess()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Keys must be unique within a LazyColumn, so two gift cards with the same code
                // make it throw. Null data shows an empty list.
                items(giftCards.data.orEmpty(), key = { it.code }) { giftCard ->
                    Card(modifier = Modifier.fillMaxWidth()) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Column(
                                    modifier = Modifier.weight(1f),
                                    verticalArrangement = Arrangement.spacedBy(4.dp)
                                ) {
                                    // A card with no linked product falls back to fixed text.
                                    Text(text = giftCard.product?.title ?: "Gift Card")
                                    // A missing product counts as not a Premium Pass and is
                                    // labelled Extra.
                                    Text(
                                        text = if (giftCard.product?.isPremiumPass == true) "Premium Pass" else "Extra",
                                        color = colorResource(2131100377),
                                        style = MaterialTheme.typography.caption
                                    )
                                }

                                // Status badge
                                val statusText = when {
                                    // Status is checked first, so a "created" card reads Active
                                    // even after expireAt has passed. For example, status "used"
                                    // with a past expireAt gives Expired, and status "used" with a
                                    // future expireAt gives Consumed.
                                    giftCard.status == "created" -> "Active"
                                    // Compared with System.currentTimeMillis(), so expireAt is in
                                    // epoch milliseconds. The label changes only on recomposition,
                                    // not at the moment of expiry.
                                    giftCard.expireAt <= System.currentTimeMillis() -> "Expired"
                                    else -> "Consumed"
                                }
                                // The colour follows status alone. Active uses the same colour
                                // resource as the Redeem button and the MOST POPULAR badge;
                                // Expired and Consumed share the other colour.
                                val statusColor = if (giftCard.status == "created") 2131100453 else 2131100575

                                // The background is the status colour at 12% alpha and the text is
                                // the full colour, so both come from one resource.
                                Text(
                                    text = statusText,
                                    modifier = Modifier
                                        .background(
                                            colorResource(statusColor).copy(alpha = 0.12f),
                                            shape = RoundedCornerShape(2.dp)
                                        )
                                        .padding(horizontal = 4.dp, vertical = 0.5.dp),
                                    color = colorResource(statusColor),
                                    style = MaterialTheme.typography.caption
                                )
                            }

                            ThemedSurface {
                                // Formats expireAt with the device's default locale and default
                                // date style, and includes no time of day.
                                Text(text = DateFormat.getDateInstance().format(Date(giftCard.expireAt)))
                            }

                            // Code section
                            SelectionContainer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        colorResource(2131100425),
                                        shape = RoundedCornerShape(4.dp)
                                    )
                                    .border(2.dp, Color.Gray, RoundedCornerShape(4.dp))
                                    .padding(16.dp),
                                content = {
                                    Text(
                                        text = giftCard.code,
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                            )

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                // Unlike the code above, the pin is outside the
                                // SelectionContainer, so it cannot be selected and copied.
                                Text(text = "Pin", modifier = Modifier.weight(1f))
                                Text(text = giftCard.pin, fontWeight = FontWeight.Bold)
                            }

                            // Action buttons, only while the card has not been redeemed
                            if (giftCard.redeemedAt < 0L) {
                                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                    // Navigates by deep link through the fragment's own
                                    // NavController, with code and pin as path segments. If no
                                    // destination in the graph matches this URI, navigate throws
                                    // IllegalArgumentException.
                                    Button(
                                        onClick = { findNavController().navigate(Uri.parse("tellefen://subscription/gift-card/redeem/${giftCard.code}/${giftCard.pin}")) },
                                        modifier = Modifier.weight(1f),
                                        shape = CircleShape,
                                        colors = ButtonDefaults.buttonColors(
                                            backgroundColor = colorResource(2131100453),
                                            contentColor = Color.White
                                        )
                                    ) {
                                        Text(text = "Redeem")
                                    }
                                    // Shares only the code as plain text, without the pin. A null
                                    // chooser title leaves the system's default title.
                                    IconButton(
                                        onClick = {
                                            val intent = Intent(Intent.ACTION_SEND)
                                                .setType("text/plain")
                                                .putExtra(Intent.EXTRA_TEXT, giftCard.code)
                                            startActivity(Intent.createChooser(intent, null))
                                        }
                                    ) {
                                        Icon(Icons.Default.Share, contentDescription = null)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Drawn after the list in the same parent, so it sits above it. Its retry reloads gift
        // cards in viewModelScope, which outlives this composition.
        ErrorController(
            Modifier.fillMaxSize(),
            giftCards,
            { viewModel.mGiftCards.load(viewModel.viewModelScope) }
        )
        // Also drawn over the list and driven by the same state as the error view.
        LoadingOverlay(Modifier.fillMaxSize(), giftCards)

        // Keyed on Unit, so it runs once each time the page enters composition and returning to
        // the page reloads gift cards. The ViewModel's init loads only products.
        LaunchedEffect(Unit) {
            viewModel.mGiftCards.load(viewModel.viewModelScope)
        }
    }

    /**
     * Draws one plan as a card: optional badge, title, description, price, optional monthly price,
     * feature list, highlights and a Buy Gift button. The opt-in is needed because FlowRow is
     * experimental.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun ProductCard(
        product: Product,
        fragmentManager: FragmentManager,
        navController: NavController,
        isSubsBadgeEnabled: Boolean
    ) {
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // A badge shows when either the app config or the caller's flag allows it.
                        if (AppConfig.showBadges() || isSubsBadgeEnabled) {
                            // At most one badge appears; MOST POPULAR wins when a product is both
                            // most popular and best value.
                            if (product.isMostPopular) {
                                PurchaseSubscriptionFragment.Badge("MOST POPULAR", colorResource(2131100453))
                            } else if (product.isBestValue) {
                                PurchaseSubscriptionFragment.Badge("BEST VALUE", colorResource(2131100425))
                            }
                        }
                        Text(
                            text = product.title,
                            modifier = Modifier.fillMaxWidth(),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.body1
                        )
                        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                            Text(text = product.description)
                        }
                    }

                    // Monthly price, only for plans longer than a month
                    val priceMicros = product.storeDetails?.offer?.priceMicros
                    // Needs both a store offer price and more than 30 validity days. Example:
                    // priceMicros 1,200,000,000 and validityDays 360 give 1,200 / 12 = 100, shown
                    // as "INR 100.0" when currencyCode is INR.
                    val pricePerMonth = if (priceMicros != null && product.validityDays > 30L) {
                        "${product.storeDetails?.offer?.currencyCode} " +
                            Math.floor((priceMicros / 1000000 / (product.validityDays / 30)).toDouble())
                    } else {
                        null
                    }

                    Column(
                        horizontalAlignment = Alignment.End,
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // Prefers the store's formatted price. Otherwise it builds one from
                        // product.price, treating amount as hundredths. Example: currency "inr"
                        // and amount 49900 give "₹ 499.0". Currencies other than INR and USD keep
                        // their code as given.
                        val priceText = product.storeDetails?.offer?.formattedPrice ?: run {
                            val price = product.price
                            var currency = price.currency
                            // Locale.ROOT keeps the comparison independent of the device locale; a
                            // Turkish locale, for instance, would uppercase "i" differently.
                            val upperCurrency = currency.uppercase(Locale.ROOT)
                            if (upperCurrency == "INR") {
                                currency = "\u20b9"
                            } else if (upperCurrency == "USD") {
                                currency = "\$"
                            }
                            "$currency ${price.amount.toFloat() / 100}"
                        }
                        Text(
                            text = priceText,
                            color = MaterialTheme.colors.primary,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.End,
                            style = MaterialTheme.typography.h5
                        )
                        // Shown under the main price only when the monthly figure was computed
                        // above.
                        if (pricePerMonth != null) {
                            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                Text(
                                    text = pricePerMonth,
                                    style = MaterialTheme.typography.caption
                                )
                            }
                        }
                    }
                }

                // Features and highlights each get a heading only when their list is non-empty;
                // null features hide both sections.
                val featureItems = product.features?.items
                if (!featureItems.isNullOrEmpty()) {
                    Text(
                        text = stringResource(2131952165),
                        style = MaterialTheme.typography.body2
                    )
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                        Column {
                            featureItems.forEach { Text(text = it.title) }
                        }
                    }
                }

                val highlights = product.features?.highlights
                if (!highlights.isNullOrEmpty()) {
                    Text(
                        text = stringResource(2131952163),
                        style = MaterialTheme.typography.body2
                    )
                    // Highlights wrap onto new lines as needed, spaced 4dp apart in both
                    // directions.
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        highlights.forEach { Text(text = it) }
                    }
                }

                // The buy button's gradient: the plans page's green of a purchase it allows (a gradient
                // needs two colours; an empty list fails when the card is drawn).
                val buttonColors by remember { derivedStateOf { listOf(Color(0xFF2E7D32), Color(0xFF66BB6A)) } }

                // Buy Gift opens the gift card's payment sheet, or the login screen when signed out
                // (LoginActionHandler kind 9).
                ColorCard(
                    { LoginActionHandler(navController, product, fragmentManager, 9)() },
                    Modifier.fillMaxWidth(),
                    buttonColors,
                    CircleShape
                ) {
                    Text(text = "Buy Gift")
                }
            }
        }
    }

    /**
     * Lists the available products, split into Premium Pass and Extra groups. Unlike
     * GiftCardsPage, it starts no load of its own: it relies on the ViewModel's init, plus
     * ErrorController's retry.
     */
    @Composable
    fun ProductsPage(navController: NavController) {
        val productsState by viewModel.products.collectAsState()
        // Holds false for the whole composition. remember keeps the same State object across
        // recompositions, so the rows read one stable flag.
        val isSubsBadgeEnabled = remember { derivedStateOf { false } }

        if (productsState.isSuccess()) {
            // Filter products
            val premiumPassProducts = remember(productsState) {
                productsState.data?.filter { it.isPremiumPass } ?: emptyList()
            }
            val extraProducts = remember(productsState) {
                productsState.data?.filter { !it.isPremiumPass } ?: emptyList()
            }

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Both item blocks share one LazyColumn and so one key space. A product id repeated
                // anywhere across the Premium Pass and Extra lists would raise a duplicate-key
                // error.
                PurchaseGiftCardsListBuilder(premiumPassProducts, extraProducts, this@PurchaseGiftCardsFragment, navController, isSubsBadgeEnabled)(this)
            }
        }

        // As on the gift card page, the error and loading overlays follow the list, and the retry
        // reruns the products loader.
        ErrorController(
            Modifier.fillMaxSize(),
            productsState,
            { viewModel.mProducts.load(viewModel.viewModelScope) }
        )
        LoadingOverlay(Modifier.fillMaxSize(), productsState)
    }

    /**
     * Owns both loaders; the pages collect the exposed states and call load on the loaders.
     */
    class ViewModel : androidx.lifecycle.ViewModel() {
        /**
         * The loader ignores both arguments it receives and asks the subscription service for the
         * products on offer.
         */
        val mProducts = ResultViewModel<List<Product>>(ResultViewModel.LoadOptions(0)) { _, _ ->
            SubscriptionService.fetchAvailableProducts()
        }

        /**
         * Likewise ignores its arguments and fetches the user's gift cards.
         */
        val mGiftCards = ResultViewModel<List<GiftCard>>(ResultViewModel.LoadOptions(0)) { _, _ ->
            SubscriptionService.fetchGiftCards()
        }

        val products = mProducts.state

        val giftCards = mGiftCards.state

        /**
         * Only products load here. Gift cards wait for GiftCardsPage's LaunchedEffect, so they are
         * fetched only once that page is shown.
         */
        init {
            mProducts.load(viewModelScope)
        }
    }

    /** Row key of the decompiled gift-card list (UserProfileLazyLambda kind 3): [key] of the card at the index. */
    class GiftCardKey(
        private val key: com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisRouteLambda,
        private val cards: List<*>
    ) : (Int) -> Any {
        /**
         * The !! makes a null key throw NullPointerException, and an index past the list throws
         * IndexOutOfBoundsException.
         */
        override fun invoke(index: Int): Any = key(cards[index])!!
    }

    /** Row content type of that list: [contentType] of the card at the index. */
    class GiftCardContentType(private val contentType: (Any?) -> Any?, private val cards: List<*>) : (Int) -> Any? {
        /**
         * Returns whatever contentType gives; with NoGiftCardContentType that is null for every
         * row.
         */
        override fun invoke(index: Int): Any? = contentType(cards[index])
    }

    /** Every row of that list is of one kind. */
    object NoGiftCardContentType : (Any?) -> Any? {
        override fun invoke(card: Any?): Any? = null
    }

    /** One row of that list: the gift card at the index ([GiftCardRow]). */
    class GiftCardItemContent(
        private val cards: List<*>,
        private val navController: NavController,
        private val fragment: PurchaseGiftCardsFragment
    ) : (androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {
        /**
         * scope and changed are not used; the row is composed through the given composer.
         */
        override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
            // An element that is not a GiftCard throws ClassCastException here, at compose time.
            val giftCard = cards[index] as GiftCard
            composehelpers.ComposerCalls.run(composer) { GiftCardRow(fragment, giftCard, navController) }
        }
    }

    /** Row key of the products list ([PurchaseGiftCardsListBuilder]): [key] of the pass product at the index. */
    class IndexedTestKey(private val key: (Any?) -> Any, private val products: List<*>) : (Int) -> Any {
        /**
         * Reads from the list captured at construction, so a new product list needs a new
         * instance.
         */
        override fun invoke(index: Int): Any = key(products[index])
    }

    /** Row content type of the pass rows: [contentType] of the product at the index. */
    class IndexedTestContentType(private val contentType: (Any?) -> Any?, private val products: List<*>) : (Int) -> Any? {
        override fun invoke(index: Int): Any? = contentType(products[index])
    }

    /** Every pass row is of one kind. */
    object NullTestKeyFunction : (Any?) -> Any? {
        /**
         * Returning null for every product puts all pass rows in one content type, so Compose may
         * reuse any pass row's slot for another pass row.
         */
        override fun invoke(product: Any?): Any? = null
    }

    /** Row key of the extra rows: [key] of the extra product at the index. */
    class IndexedChapterKey(private val key: (Any?) -> Any, private val products: List<*>) : (Int) -> Any {
        /**
         * Indexes are relative to the extra list alone, not to the whole LazyColumn.
         */
        override fun invoke(index: Int): Any = key(products[index])
    }

    /** Row content type of the extra rows: [contentType] of the product at the index. */
    class IndexedChapterContentType(private val contentType: (Any?) -> Any?, private val products: List<*>) : (Int) -> Any? {
        override fun invoke(index: Int): Any? = contentType(products[index])
    }

    /** Every extra row is of one kind. */
    object NullChapterKeyFunction : (Any?) -> Any? {
        /**
         * Extra rows likewise share a single content type.
         */
        override fun invoke(product: Any?): Any? = null
    }

    /**
     * One pass row of the products list: the product at the index as a [ProductCard], with the
     * badge flag [isSubsBadgeEnabled] holds.
     */
    open class PlanItemContent(
        private val products: List<*>,
        private val fragment: PurchaseGiftCardsFragment,
        private val navController: NavController,
        private val isSubsBadgeEnabled: androidx.compose.runtime.State<*>,
    ) : (androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {
        /**
         * Reads the flag's value at compose time, so a change in that State recomposes the row; a
         * value that is not a Boolean throws on the cast. The fragment's childFragmentManager is
         * what ProductCard passes to the purchase flow.
         */
        override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
            // A list element that is not a Product throws ClassCastException here.
            val product = products[index] as Product
            composehelpers.ComposerCalls.run(composer) {
                fragment.ProductCard(product, fragment.childFragmentManager, navController, isSubsBadgeEnabled.value as Boolean)
            }
        }
    }

    /** One extra row of the products list, drawn as the pass rows are. */
    class ExtraItemContent(
        products: List<*>,
        fragment: PurchaseGiftCardsFragment,
        navController: NavController,
        isSubsBadgeEnabled: androidx.compose.runtime.State<*>,
    ) : PlanItemContent(products, fragment, navController, isSubsBadgeEnabled)
}
