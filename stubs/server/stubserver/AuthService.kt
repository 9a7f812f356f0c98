/*
 * The auth service (https://auth.api.example/v1/, the app's AuthApi): accounts, sessions, email and
 * phone verification codes, password reset, profile changes and the Google/Truecaller provider
 * sign-ins. Accounts live in the shared State.users and sessions in State.sessions, so the other
 * services know the caller. Codes are random and "sent" to [outbox], which tests read.
 * A stand-in for the sign-in providers' checks too: provider/google reads the Google ID token's
 * claims (the JWT's payload) but cannot check Google's signature on it.
 */
package stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random

class AuthService : Service("auth.api.example") {
    /** One code the server sent: [to] is an email address or phone number. */
    data class Sent(val to: String, val purpose: String, val token: String, val otp: String)

    /** A code waiting to be used, keyed by its token. */
    private data class Pending(val purpose: String, val userId: String?, val to: String, val otp: String, val expiresAt: Long) {
        /** Set once the code of an email change is confirmed; the change itself spends it. */
        @Volatile var confirmed = false
    }

    /** Every code sent, newest last; the mail and SMS the user would read. */
    val outbox: MutableList<Sent> = CopyOnWriteArrayList()
    private val pending = ConcurrentHashMap<String, Pending>()
    /** session token -> expiry time (ms); a session past it answers auth/session-expired. */
    val sessionExpiry = ConcurrentHashMap<String, Long>()
    /**
     * session token -> the time (ms) until which session/ping renews it once expired; a session
     * past it (or with none) is refused and ends.
     */
    val renewUntil = ConcurrentHashMap<String, Long>()
    @Volatile private var seeded = false
    /** user id -> the profile picture last uploaded, as sent. */
    val pictures = ConcurrentHashMap<String, ByteArray>()

    init {
        r("GET", "v1/session/ping") { call ->
            val token = call.token
            val user = token?.let { state.sessions[it] }?.let { state.users[it] }
            if (user != null && (sessionExpiry[token] ?: 0) < now() && (renewUntil[token] ?: 0) >= now()) {
                // An expired session still within its renewal: a new session (and cookie) replaces it.
                state.sessions.remove(token); sessionExpiry.remove(token); renewUntil.remove(token)
                signedIn(user, false)
            } else withUser(call) { _, t ->
                sessionExpiry[t] = System.currentTimeMillis() + SESSION_MS
                Reply.ok()
            }
        }
        r("GET", "v1/session/logout") { call -> withUser(call) { _, token ->
            state.sessions.remove(token); sessionExpiry.remove(token); renewUntil.remove(token)
            Reply.ok()
        } }
        r("POST", "v1/login/email") { call ->
            val email = call.form["email"].orEmpty().trim().lowercase()
            val password = call.form["password"].orEmpty()
            when {
                email.isEmpty() || password.isEmpty() -> Reply.error(400, "auth/invalid-input", "Email and password are required")
                call.form["recaptcha"].isNullOrEmpty() -> Reply.error(400, "auth/recaptcha-failed", "Verification failed, try again")
                else -> {
                    val user = userByEmail(email)
                    when {
                        user == null -> Reply.error(404, "auth/user-not-found", "No account with this email")
                        user["password"] != hash(password) -> Reply.error(400, "auth/wrong-password", "Wrong password")
                        // an address not yet confirmed: the login screen's banner offers its verification
                        user["emailVerified"] != true -> Reply.error(403, "auth/email-not-verified", "Verify your email address to sign in")
                        else -> signedIn(user, false)
                    }
                }
            }
        }
        r("POST", "v1/create/email-validate") { call -> validateNew(body(call)) ?: Reply.ok() }
        r("POST", "v1/create/email") { call ->
            val b = body(call)
            // the name comes in two parts; a phone confirmed with a code is kept as verified
            val name = listOf(str(b, "firstName"), str(b, "lastName")).filter { !it.isNullOrBlank() }.joinToString(" ")
            b.addProperty("name", name)
            val phone = str(b, "phone")?.replace(" ", "")
            val phoneCode = str(b, "phoneVerificationToken")?.let { pending[it] }
            validateNew(b) ?: if (phone != null && (phoneCode?.confirmed != true || phoneCode.to != phone)) Reply.error(400, "auth/phone-not-verified", "Verify the phone number first")
            else run {
                val user = newUser(name, str(b, "email")!!.lowercase(), str(b, "password"))
                (phone ?: str(b, "mobileNumber") ?: str(b, "phoneNo"))?.let { user["phone"] = it.replace(" ", "") }
                if (phone != null) { pending.remove(str(b, "phoneVerificationToken")); user["phoneVerified"] = true }
                // an address confirmed with a code before the account existed
                pending.entries.firstOrNull { it.value.purpose == "verify-email" && it.value.userId == null && it.value.confirmed && it.value.to == user["email"] }
                    ?.let { pending.remove(it.key); user["emailVerified"] = true }
                // likewise a number confirmed with a code before the account existed
                pending.entries.firstOrNull { it.value.purpose == "verify-phone" && it.value.userId == null && it.value.confirmed && it.value.to == user["phone"] }
                    ?.let { pending.remove(it.key); user["phoneVerified"] = true }
                signedIn(user, true)
            }
        }
        r("POST", "v1/provider/google") { call ->
            val b = body(call)
            val claims = runCatching {
                JsonParser.parseString(String(Base64.getUrlDecoder().decode(str(b, "token")!!.split('.')[1]))).asJsonObject
            }.getOrNull()
            val email = claims?.let { str(it, "email") }?.lowercase()
            if (email == null || claims.get("aud")?.asString.isNullOrEmpty()) Reply.error(400, "auth/invalid-token", "Google sign-in failed")
            else {
                val phone = str(b, "phone")?.replace(" ", "")
                val phoneCode = str(b, "phoneVerificationToken")?.let { pending[it] }
                if (phone != null && (phoneCode?.confirmed != true || phoneCode.to != phone)) Reply.error(400, "auth/phone-not-verified", "Verify the phone number first")
                else {
                    val existing = userByEmail(email)
                    val user = existing ?: newUser(str(claims, "name"), email, null)
                    user["emailVerified"] = true
                    if (phone != null) { pending.remove(str(b, "phoneVerificationToken")); user["phone"] = phone; user["phoneVerified"] = true }
                    signedIn(user, existing == null)
                }
            }
        }
        r("POST", "v1/provider/truecaller") { call ->
            // The code the Truecaller sign-in hands over names the phone and the PKCE challenge.
            val b = body(call)
            val code = runCatching {
                JsonParser.parseString(String(Base64.getUrlDecoder().decode(str(b, "authorizationCode")!!))).asJsonObject
            }.getOrNull()
            val verifier = str(b, "codeVerifier").orEmpty()
            val phone = code?.let { str(it, "phone") }
            when {
                code == null || phone == null -> Reply.error(400, "auth/invalid-token", "Truecaller sign-in failed")
                str(code, "challenge") != challenge(verifier) -> Reply.error(400, "auth/invalid-verifier", "Truecaller sign-in failed")
                else -> {
                    val existing = state.users.values.firstOrNull { it["phone"] == phone }
                    val user = existing ?: newUser(str(code, "name"), null, null).also { it["phone"] = phone }
                    user["phoneVerified"] = true
                    signedIn(user, existing == null)
                }
            }
        }
        r("GET", "v1/profile/me") { call -> withUser(call) { user, _ -> Reply.ok(profile(user)) } }
        r("POST", "v1/profile/update/info") { call -> withUser(call) { user, _ ->
            val b = body(call)
            // the name comes in parts; the stored name is them joined, first middle last
            val parts = listOf("firstName", "middleName", "lastName").map { str(b, it)?.trim() }
            val name = if (parts.all { it == null }) null else parts.filter { !it.isNullOrEmpty() }.joinToString(" ")
            if (name != null && (parts[0].isNullOrEmpty() || parts[2].isNullOrEmpty())) Reply.error(400, "auth/invalid-name", "First and last name can't be empty")
            else {
                name?.let { user["name"] = it.trim() }
                str(b, "gender")?.let { user["gender"] = it.lowercase() }
                str(b, "dob")?.let { user["dob"] = it }
                Reply.ok()
            }
        } }
        r("POST", "v1/profile/update/picture") { call -> withUser(call) { user, _ ->
            val picture = call.part("picture")
            if (picture == null || picture.isEmpty()) Reply.error(400, "auth/invalid-picture", "No picture sent")
            else {
                pictures[user["id"] as String] = picture
                user["photoVersion"] = ((user["photoVersion"] as? Int) ?: 0) + 1
                user["photoUrl"] = "https://auth.api.example/v1/profile/picture/${user["id"]}?v=${user["photoVersion"]}"
                Reply.ok()
            }
        } }
        r("POST", "v1/action/request-email-verification") { call ->
            val email = call.form["email"].orEmpty().trim().lowercase()
            val user = userByEmail(email)
            when {
                // Signing up: the address of the account to be created is confirmed first.
                user == null -> if (email.matches(EMAIL)) Reply.ok(send("verify-email", null, email))
                    else Reply.error(400, "auth/invalid-email", "Enter a valid email")
                user["emailVerified"] == true -> Reply.error(400, "auth/already-verified", "Email already verified")
                else -> Reply.ok(send("verify-email", user["id"] as String, email))
            }
        }
        r("POST", "v1/action/verify-email") { call ->
            val b = body(call)
            use(str(b, "token"), "verify-email", str(b, "otp"), str(b, "email")?.trim()?.lowercase()) { p ->
                state.users[p.userId]?.set("emailVerified", true); Reply.ok()
            }
        }
        r("POST", "v1/action/request-phone-verification") { call ->
            // Signed in: the code adds the number to the account. Signing up: the number is
            // confirmed first and joins the account the provider sign-in then creates.
            val user = call.userId?.let { state.users[it] }
            val phone = str(body(call), "phone").orEmpty().replace(" ", "")
            if (!phone.matches(Regex("\\+\\d{8,15}"))) Reply.error(400, "auth/invalid-phone", "Enter a valid phone number")
            else if (state.users.values.any { it["phone"] == phone && it["phoneVerified"] == true && it !== user })
                Reply.error(400, "auth/phone-already-in-use", "This number is used by another account")
            else Reply.ok(send("verify-phone", user?.get("id") as String?, phone))
        }
        r("POST", "v1/action/verify-phone") { call ->
            val b = body(call)
            use(str(b, "token"), "verify-phone", str(b, "otp"), str(b, "phone")?.replace(" ", "")) { p ->
                val user = state.users[p.userId]
                if (user != null) { user["phone"] = p.to; user["phoneVerified"] = true }
                Reply.ok()
            }
        }
        r("POST", "v1/action/request-reset-password") { call ->
            val email = call.form["email"].orEmpty().trim().lowercase()
            val user = userByEmail(email)
            if (user == null) Reply.error(404, "auth/user-not-found", "No account with this email")
            else Reply.ok(send("reset-password", user["id"] as String, email))
        }
        r("POST", "v1/action/reset-password") { call ->
            val b = body(call)
            val password = str(b, "password").orEmpty()
            if (!strong(password)) Reply.error(400, "auth/weak-password", "Password is too weak")
            else use(str(b, "token"), "reset-password", str(b, "otp"), str(b, "email")?.lowercase()) { p ->
                state.users[p.userId]?.set("password", hash(password)); Reply.ok()
            }
        }
        r("POST", "v1/action/request-change-email") { call -> withUser(call) { user, _ ->
            val email = str(body(call), "email").orEmpty().trim().lowercase()
            when {
                !email.matches(EMAIL) -> Reply.error(400, "auth/invalid-email", "Enter a valid email")
                userByEmail(email) != null -> Reply.error(400, "auth/email-already-in-use", "Email already in use")
                else -> {
                    val id = user["id"] as String
                    val old = (user["email"] as String?) ?: (user["phone"] as String)
                    Reply.ok(mapOf("oldToken" to send("change-email-old", id, old), "newToken" to send("change-email-new:$email", id, email)))
                }
            }
        } }
        r("POST", "v1/profile/update/email") { call -> withUser(call) { user, _ ->
            val b = body(call)
            val email = str(b, "email").orEmpty().trim().lowercase()
            val old = pending[str(b, "oldToken").orEmpty()]
            val new = pending[str(b, "newToken").orEmpty()]
            when {
                old == null || new == null || old.userId != user["id"] || new.purpose != "change-email-new:$email" ||
                    old.expiresAt < now() || new.expiresAt < now() -> Reply.error(400, "auth/invalid-token", "Request a new code")
                !old.confirmed || !new.confirmed -> Reply.error(400, "auth/not-verified", "Confirm both codes first")
                userByEmail(email) != null -> Reply.error(400, "auth/email-already-in-use", "Email already in use")
                else -> {
                    pending.remove(str(b, "oldToken")); pending.remove(str(b, "newToken"))
                    user["email"] = email; user["emailVerified"] = true
                    Reply.ok()
                }
            }
        } }
        r("GET", "v1/phone/default") { _ ->
            val all = StubServer.data("auth/countries.json").asJsonObject
            Reply.ok(all["countries"].asJsonArray.first { it.asJsonObject["code"].asString == all["default"].asString })
        }
        r("GET", "v1/phone/supports") { _ ->
            Reply.json(mapOf("success" to true, "statusCode" to 0, "results" to StubServer.data("auth/countries.json").asJsonObject["countries"]))
        }
    }

    /** A route that first seeds the shipped accounts. */
    private fun r(method: String, pattern: String, handler: (Call) -> Reply) = route(method, pattern) { seed(); handler(it) }

    /** Seeds the shipped accounts into the shared state the first time a call comes in. */
    @Synchronized
    private fun seed() {
        if (seeded) return
        StubServer.data("auth/users.json").asJsonArray.forEach { e ->
            val o = e.asJsonObject
            val user: MutableMap<String, Any?> = java.util.Collections.synchronizedMap(HashMap())
            o.entrySet().forEach { (k, v) -> user[k] = if (v.isJsonNull) null else if (v.asJsonPrimitive.isBoolean) v.asBoolean else v.asString }
            user["password"] = hash(user["password"] as String)
            state.users.putIfAbsent(user["id"] as String, user)
        }
        seeded = true
    }

    fun userByEmail(email: String): MutableMap<String, Any?>? = state.users.values.firstOrNull { it["email"] == email }

    private fun newUser(name: String?, email: String?, password: String?): MutableMap<String, Any?> {
        val id = "u-" + UUID.randomUUID().toString().take(8)
        val user: MutableMap<String, Any?> = java.util.Collections.synchronizedMap(HashMap())
        user["id"] = id; user["name"] = name?.trim(); user["email"] = email; user["password"] = password?.let { hash(it) }
        user["emailVerified"] = false; user["phoneVerified"] = false
        state.users[id] = user
        return user
    }

    /** Starts a session for [user]: the cookie the app's client keeps, and the same token in the body. */
    private fun signedIn(user: MutableMap<String, Any?>, isNew: Boolean): Reply {
        val token = UUID.randomUUID().toString()
        state.sessions[token] = user["id"] as String
        sessionExpiry[token] = now() + SESSION_MS
        renewUntil[token] = now() + RENEW_MS
        return Reply.ok(mapOf("token" to token, "isNewUser" to isNew, "profile" to profile(user)))
            .also { it.headers["Set-Cookie"] = "session=$token; Path=/; HttpOnly" }
    }

    /**
     * Runs [block] for the caller's session, or answers 401 auth/session-expired; an expired session
     * that session/ping may still renew is kept for it.
     */
    private fun withUser(call: Call, block: (MutableMap<String, Any?>, String) -> Reply): Reply {
        seed()
        val token = call.token
        val user = token?.let { state.sessions[it] }?.let { state.users[it] }
        if (token == null || user == null || (sessionExpiry[token] ?: 0) < now()) {
            token?.takeIf { (renewUntil[it] ?: 0) < now() }?.let { state.sessions.remove(it); sessionExpiry.remove(it); renewUntil.remove(it) }
            return Reply.error(401, "auth/session-expired", "Your session has expired, sign in again")
        }
        return block(user, token)
    }

    private fun validateNew(b: JsonObject): Reply? {
        seed()
        val email = str(b, "email").orEmpty().trim().lowercase()
        return when {
            str(b, "name").isNullOrBlank() -> Reply.error(400, "auth/invalid-name", "Name can't be empty")
            !email.matches(EMAIL) -> Reply.error(400, "auth/invalid-email", "Enter a valid email")
            !strong(str(b, "password").orEmpty()) -> Reply.error(400, "auth/weak-password", "Password is too weak")
            userByEmail(email) != null -> Reply.error(400, "auth/email-already-in-use", "Email already in use")
            else -> null
        }
    }

    /** Issues a code for [purpose], records it in the outbox and answers its token. */
    private fun send(purpose: String, userId: String?, to: String): String {
        val token = UUID.randomUUID().toString()
        val otp = "%06d".format(Random.nextInt(1_000_000))
        pending[token] = Pending(purpose, userId, to, otp, now() + CODE_MS)
        outbox += Sent(to, purpose.substringBefore(':'), token, otp)
        return token
    }

    /** Checks a code the server sent (by token, or for [to] when only the otp is given) and spends it. */
    private fun use(token: String?, purpose: String, otp: String?, to: String?, block: (Pending) -> Reply): Reply {
        seed()
        val key = token?.takeIf { it.isNotEmpty() }
            ?: pending.entries.lastOrNull { it.value.purpose == purpose && it.value.to == to }?.key
        val p = key?.let { pending[it] }
        // Codes of an email change, and a reset code checked before the new password is sent, are
        // confirmed here and spent by the call that uses them.
        val change = p?.purpose?.startsWith("change-email") == true || (p?.purpose == "reset-password" && purpose != p.purpose) ||
            (p?.purpose == "verify-phone" && p.userId == null) || (p?.purpose == "verify-email" && p.userId == null)
        return when {
            p == null || (p.purpose != purpose && !change) || p.expiresAt < now() -> Reply.error(400, "auth/invalid-token", "The code has expired, request a new one")
            to != null && to.isNotEmpty() && p.to != to -> Reply.error(400, "auth/invalid-token", "The code was sent elsewhere")
            p.otp != otp -> Reply.error(400, "auth/invalid-otp", "Wrong code")
            change -> { p.confirmed = true; Reply.ok() }
            else -> { pending.remove(key); block(p) }
        }
    }

    private fun body(call: Call): JsonObject = call.json?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    private fun str(o: JsonObject, key: String): String? = o[key]?.takeIf { !it.isJsonNull }?.asString

    private fun profile(u: Map<String, Any?>) = mapOf(
        "id" to u["id"], "name" to u["name"], "email" to u["email"], "phone" to u["phone"],
        "photoUrl" to u["photoUrl"], "gender" to u["gender"], "dob" to u["dob"],
        "isEmailVerified" to (u["emailVerified"] == true), "isPhoneVerified" to (u["phoneVerified"] == true),
        "isEmailLocked" to (u["email"] == null), "isTester" to false,
        "providers" to listOfNotNull("provider/email".takeIf { u["password"] != null }),
    )

    private fun now() = System.currentTimeMillis()

    companion object {
        const val SESSION_MS = 30L * 24 * 3600 * 1000
        const val RENEW_MS = 90L * 24 * 3600 * 1000
        const val CODE_MS = 10L * 60 * 1000
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

        fun hash(password: String): String =
            MessageDigest.getInstance("SHA-256").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }

        /** The PKCE S256 challenge of a verifier. */
        fun challenge(verifier: String): String =
            Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))

        /** At least 8 characters with a lower-case and an upper-case letter, a digit and a symbol. */
        fun strong(p: String) = p.length >= 8 && p.any { it.isLowerCase() } && p.any { it.isUpperCase() } &&
            p.any { it.isDigit() } && p.any { !it.isLetterOrDigit() }
    }
}
