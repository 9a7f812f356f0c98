package token

/** A reCAPTCHA verification's result: the token the server checks with the request it guards. */
class TokenResult(private val token: String?) {
    fun getToken(): String? = token
}
