package stubserver

import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * The subscription service (https://subscription.service.example/v2/): passes on sale, the signed-in
 * user's subscription, orders, gift cards and Google Play purchase checks.
 *
 * Nobody is subscribed unless test code says so: a user in [State.paidUsers], a gift card that test
 * code issued with [issueGiftCard] and the user redeemed, or a Play purchase that test code
 * registered with [registerPlayPurchase] (standing in for Google's purchase verification) and the
 * app acknowledged. Orders are created but never paid, since no payment gateway runs here. Replies
 * follow the app's `responses.*` classes: `{statusCode: 0, data}` or `{statusCode: 0, results}`, and
 * an HTTP error with `{error: {code, message}}`.
 */
class SubscriptionService : Service("subscription.service.example") {
    private val products: List<JsonObject> =
        StubServer.data("subscription/products.json").asJsonArray.map { it.asJsonObject }
    /** The app asks in its exam's country ("in"); prices are kept by currency ("INR"). */
    private val currencies: Map<String, String> =
        StubServer.data("subscription/currencies.json").asJsonObject.entrySet().associate { it.key to it.value.asString }

    /** user id -> current subscription; its "extras" hold passes queued after it. */
    private val subscriptions = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    private val orders = ConcurrentHashMap<String, Map<String, Any?>>()
    /** code -> gift card: status "created" and consumedAt -1 until redeemed; its buyer is not sent. */
    private val giftCards = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    /** purchase token -> sku of Play purchases that test code registered as made. */
    private val playPurchases = ConcurrentHashMap<String, String>()
    /** purchase token -> user id it was acknowledged or restored for. */
    private val playOwners = ConcurrentHashMap<String, String>()

    init {
        route("GET", "v2/products") { call ->
            val currency = currency(call.query["currency"] ?: return@route badRequest("currency is required"))
            val priced = products.filter { it["prices"].asJsonObject.has(currency) }
            if (priced.isEmpty()) Reply.error(400, "subscription/unsupported-currency", "No prices in $currency")
            else results(priced.map { productJson(it, currency) })
        }
        route("POST", "v2/shift") { call -> signedIn(call) { user -> shift(user); data(null) } }
        route("GET", "v2/subscription") { call -> signedIn(call) { user -> data(currentSubscription(user)) } }
        route("POST", "v2/orders") { call -> signedIn(call) { user -> createOrder(call, user, giftCard = false) } }
        route("POST", "v2/orders/gift-card") { call -> signedIn(call) { user -> createOrder(call, user, giftCard = true) } }
        route("GET", "v2/gift-cards") { call ->
            signedIn(call) { user -> results(giftCards.values.filter { it["buyer"] == user }.map { it - "buyer" }) }
        }
        route("POST", "v2/gift-cards/redeem") { call -> signedIn(call) { user -> redeem(call, user) } }
        route("POST", "v2/google-play-inapp-acknowledge") { call ->
            signedIn(call) { user ->
                val body = call.json?.asJsonObject
                val token = body?.get("purchaseToken")?.asString
                val sku = playPurchases[token ?: ""]
                when {
                    sku == null || sku != body?.get("sku")?.asString ->
                        Reply.error(400, "subscription/invalid-purchase", "Unknown Google Play purchase")
                    playOwners.containsKey(token!!) ->
                        Reply.error(409, "subscription/invalid-purchase-state", "Purchase already acknowledged")
                    else -> {
                        playOwners[token] = user
                        grant(user, product(sku)!!, "google_play", token, "gp-$token")
                        data(null)
                    }
                }
            }
        }
        route("POST", "v2/google-play-restore") { call ->
            signedIn(call) { user ->
                val token = call.json?.asJsonObject?.get("token")?.asString ?: ""
                val sku = playPurchases[token]
                when {
                    call.query["app"].isNullOrEmpty() -> badRequest("app is required")
                    sku == null -> Reply.error(400, "subscription/invalid-purchase", "Unknown Google Play purchase")
                    playOwners[token] == user && currentSubscription(user) != null -> data(null)
                    else -> {
                        // The purchase moves to the account that restores it.
                        playOwners[token]?.let { subscriptions.remove(it) }
                        playOwners[token] = user
                        grant(user, product(sku)!!, "google_play", token, "gp-$token")
                        data(null)
                    }
                }
            }
        }
    }

    /** Test code only: makes a gift card for [productId] bought by [buyer] and returns its code and PIN. */
    fun issueGiftCard(productId: String, buyer: String? = null, expireAt: Long = now() + TimeUnit.DAYS.toMillis(365)): Pair<String, String> {
        val code = UUID.randomUUID().toString().replace("-", "").take(16).uppercase()
        val pin = (100000..999999).random().toString()
        giftCards[code] = mutableMapOf(
            "code" to code, "pin" to pin, "expireAt" to expireAt, "consumedAt" to -1L, "status" to "created",
            "product" to productJson(product(productId)!!, "INR"), "buyer" to buyer,
        )
        return code to pin
    }

    /** Test code only: the orders [user] placed (id, product, months, gateway), none of them paid. */
    fun ordersOf(user: String): Map<String, Map<String, Any?>> = orders.filterValues { it["user"] == user }

    /** Test code only: records a Google Play purchase as Google would confirm it. */
    fun registerPlayPurchase(purchaseToken: String, sku: String) {
        playPurchases[purchaseToken] = sku
    }

    private fun redeem(call: Call, user: String): Reply {
        val body = call.json?.asJsonObject ?: return badRequest("body is required")
        val card = giftCards[body.get("code")?.asString ?: ""]
        val action = body.get("action")?.asString
        return when {
            action != "apply" && action != "check" -> badRequest("Unsupported action $action")
            card == null || card["pin"] != body.get("pin")?.asString ->
                Reply.error(400, "subscription/invalid-gift-card", "Invalid gift card code or PIN")
            card["status"] != "created" -> Reply.error(409, "subscription/gift-card-used", "This gift card was already redeemed")
            (card["expireAt"] as Long) < now() -> Reply.error(410, "subscription/gift-card-expired", "This gift card has expired")
            action == "check" -> data(mapOf("message" to "Gift card is valid", "product" to card["product"]))
            else -> {
                card["status"] = "consumed"
                card["consumedAt"] = now()
                val productId = (card["product"] as JsonObject)["productId"].asString
                grant(user, product(productId)!!, "gift_card", null, "gc-${card["code"]}")
                data(mapOf("message" to "Gift card applied", "product" to card["product"]))
            }
        }
    }

    private fun createOrder(call: Call, user: String, giftCard: Boolean): Reply {
        val body = call.json?.asJsonObject ?: return badRequest("body is required")
        val product = product(body.get("productId")?.asString ?: "")
            ?: return Reply.error(404, "subscription/product-not-found", "No such product")
        val currency = currency(body.get("currency")?.asString ?: "")
        val price = product["prices"].asJsonObject.get(currency)?.asJsonObject
            ?: return Reply.error(400, "subscription/unsupported-currency", "No price in $currency")
        val quantity = body.get("multiply")?.asInt ?: 1
        if (quantity < 1) return badRequest("multiply must be at least 1")
        val orderId = "order_" + UUID.randomUUID().toString().replace("-", "").take(14)
        val amount = price.get("amount").asLong * quantity
        orders[orderId] = mapOf(
            "user" to user, "productId" to product["productId"].asString, "amount" to amount, "currency" to currency,
            "multiply" to quantity, "gateway" to body.get("gateway")?.asString, "giftCard" to giftCard, "status" to "created",
        )
        return if (!giftCard && body.get("isPaymentLink")?.asBoolean == true)
            data(mapOf("url" to "https://pay.subscription.service.example/link/$orderId"))
        else data(mapOf("orderId" to orderId, "amount" to amount, "currency" to currency, "sessionId" to null))
    }

    /** The user's active subscription, or null; a test-marked paid user gets a year's pass. */
    private fun currentSubscription(user: String): Map<String, Any?>? {
        if (user in state.paidUsers && subscriptions[user] == null)
            grant(user, product("tellefen_pass_yearly")!!, "test", null, "paid-$user")
        val current = subscriptions[user] ?: return null
        return if ((current["expireAt"] as Long) > now()) current else null
    }

    /** Starts [product]'s pass for [user], or queues it as an extra after the passes already held. */
    private fun grant(user: String, product: JsonObject, gateway: String, token: String?, orderId: String) {
        val days = TimeUnit.DAYS.toMillis(product["days"].asLong)
        val current = subscriptions[user]?.takeIf { (it["expireAt"] as Long) > now() }
        if (current == null) {
            val start = now()
            subscriptions[user] = mutableMapOf(
                "subscriptionId" to "sub_" + UUID.randomUUID().toString().take(8), "title" to product["title"].asString,
                "orderId" to orderId, "entitlement" to product["entitlement"], "startedAt" to start,
                "expireAt" to start + days, "status" to "active", "gateway" to gateway, "purchaseToken" to token,
                "extras" to mutableListOf<Map<String, Any?>>(), "type" to product["type"].asString,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val extras = current["extras"] as MutableList<Map<String, Any?>>
            val start = (extras.lastOrNull() ?: current)["expireAt"] as Long
            extras += mapOf(
                "subscriptionId" to "sub_" + UUID.randomUUID().toString().take(8), "orderId" to orderId,
                "entitlement" to product["entitlement"], "startedAt" to start, "expireAt" to start + days,
                "type" to product["type"].asString,
            )
        }
    }

    /** Moves an expired pass on to the first queued extra that has not expired. */
    private fun shift(user: String) {
        val current = subscriptions[user] ?: return
        if ((current["expireAt"] as Long) > now()) return
        @Suppress("UNCHECKED_CAST")
        val extras = (current["extras"] as MutableList<Map<String, Any?>>).filter { (it["expireAt"] as Long) > now() }
        val next = extras.firstOrNull() ?: return
        subscriptions[user] = (current + next + mapOf("extras" to extras.drop(1).toMutableList())).toMutableMap()
    }

    private fun currency(asked: String) = currencies[asked.lowercase()] ?: asked.uppercase()

    private fun product(id: String) = products.firstOrNull { it["productId"].asString == id }

    /** A product as the app's Product class reads it, priced in [currency]. */
    private fun productJson(product: JsonObject, currency: String): JsonObject = product.deepCopy().apply {
        val price = remove("prices").asJsonObject.get(currency).asJsonObject
        add("price", JsonObject().apply {
            addProperty("currency", currency)
            add("amount", price["amount"])
            add("mrp", price["mrp"])
        })
    }

    private fun signedIn(call: Call, handler: (String) -> Reply): Reply =
        call.userId?.let(handler) ?: Reply.error(401, "subscription/not-subscribed", "Sign in to see your subscription")

    private fun data(value: Any?) = Reply.json(mapOf("statusCode" to 0, "data" to value))
    private fun results(value: List<Any?>) = Reply.json(mapOf("statusCode" to 0, "results" to value))
    private fun badRequest(message: String) = Reply.error(400, "subscription/bad-request", message)
    private fun now() = System.currentTimeMillis()
}
