package com.tellefen.android.auth

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import api.ApiClient
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.services.subscription.EGSubscription
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import authmodels.ChangeEmailRequest
import authmodels.ChangeEmailResponse
import authmodels.EmailUpdateRequest
import authmodels.PhoneVerificationRequest
import authmodels.ResetPasswordRequest
import authmodels.VerifyEmailRequest
import authmodels.VerifyPhoneRequest
import authmodels.ChartData2
import com.tellefen.android.auth.impl.InfoMeFetcher
import network.NetworkChecker
import okhttp3.Interceptor
import okhttp3.Response
import preferences.PreferencesProvider
import retrofit2.HttpException
import responses.ApiResponse
import responses.LazyApiService
import session.SessionHolder
import model.UserData
import session.UserDataTypeToken
import retry.RetryPolicy
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object EGAuth : LazyApiService<AuthApi>(
    AuthApi::class.java,
    "https://auth.api.example/v1/"
) {
    /**
     * Loads the cached user from preferences on IO, posts it even when null, and only then tries a
     * remote fetch whose failure is ignored.
     */
    val mCurrentUserLive by lazy {
        MutableLiveData<UserData?>().also {
            ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
                if (SessionHolder.user == null) {
                    SessionHolder.user =
                        PreferencesProvider.getPreferences("core.auth").getString("user.data", null)?.let { json ->
                            ApiClient.gson.fromJson<UserData>(json, UserDataTypeToken().type)
                        }
                }
                val user = SessionHolder.user
                it.postValue(user)
                if (user == null)
                    runCatching { fetchCurrentUser() }
            }
        }
    }

    init {
        // Launch a coroutine to call the suspending function
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            launch(Executors.newSingleThreadExecutor().asCoroutineDispatcher()) {
                refreshSubscriptionPeriodically()
            }
        }

        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.Main) {
            // Bound to the process lifecycle, so updates arrive only while the app is started;
            // every emitted value, null included, runs the user's side effects (a forced
            // subscription sync, the signed-in topics, the FCM token sync).
            mCurrentUserLive.observe(
                ProcessLifecycleOwner.get(),
                Observer { AuthSideEffectHandler(0)(it) }
            )
        }
    }

    /** The auth service; callers name it api or api(). */
    val api: AuthApi get() = getService()

    fun api(): AuthApi = getService()

    /** The signed-in user (null when signed out), as observers see it. */
    val currentUserLive: MutableLiveData<UserData?> get() = mCurrentUserLive

    @JvmName("currentUserLiveData")
    fun getCurrentUserLive(): MutableLiveData<UserData?> = mCurrentUserLive

    fun currentUser(): MutableLiveData<UserData?> = mCurrentUserLive

    @JvmName("currentUserData")
    fun getCurrentUser(): UserData? = currentUser

    @JvmName("isLoggedInNow")
    fun isLoggedIn(): Boolean = isLoggedIn

    @JvmName("isUserAuthenticatedNow")
    fun isUserAuthenticated(): Boolean = isUserAuthenticated

    /** Fills [liveData] with the stored user, then refreshes it from the server (a failure keeps the stored one). */
    suspend fun loadCurrentUser(liveData: MutableLiveData<UserData>) {
        withContext(Dispatchers.IO) { ensureUserLoaded() }
        SessionHolder.user?.let { liveData.postValue(it) }
        runCatching { fetchCurrentUser() }.getOrNull()?.let { liveData.postValue(it) }
    }

    /**
     * Ends the session: with [remote] the server's session first (a failure there keeps the user
     * signed in), then the user in memory and preferences; observers get null last.
     */
    suspend fun signOut(remote: Boolean) = withContext(Dispatchers.IO) {
        ensureUserLoaded()
        if (SessionHolder.user == null) return@withContext
        if (remote) safeCall { api.logout() }
        SessionHolder.user = null
        PreferencesProvider.getPreferences("core.auth").edit().putString("user.data", null).apply()
        mCurrentUserLive.postValue(null)
    }

    object AuthInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val req = chain.request()
            val res = chain.proceed(req)
            try {
                // The original response is always returned; a 401 only triggers a blocking session
                // refresh for the two listed error codes before the caller sees it.
                if (res.code == 401) {
                    // peek so the body stays readable for the caller
                    val text = res.peekBody(Long.MAX_VALUE).string()
                    val err =
                        ApiClient.gson.fromJson<ApiResponse>(
                            text,
                            object : TypeToken<ApiResponse>() {}.type
                        ).error?.code
                            ?: ""
                    if (err == "auth/session-expired" || err == "auth/user-not-found") {
                        runBlocking {
                            ProfileImageUplinker.refreshSession()
                        }
                    }
                }
            } catch (ex: Exception) {
                if (ex is ServiceException && RetryPolicy.isSessionGone(ex))
                    runBlocking {
                        ProfileImageUplinker.clear()
                    }
                if (ApiClient.isDebug()) ex.printStackTrace()
            }
            return res
        }
    }

    /**
     * Reads preferences only while the in-memory user is empty; a missing "user.data" entry leaves
     * it null.
     */
    private fun ensureUserLoaded() {
        if (SessionHolder.user == null)
            SessionHolder.user =
                PreferencesProvider.getPreferences("core.auth").getString("user.data", null)?.let {
                    ApiClient.gson.fromJson<UserData>(
                        it,
                        UserDataTypeToken().type
                    )
                }
    }

    val currentUser: UserData?
        get() {
            ensureUserLoaded()
            return SessionHolder.user
        }

    val isLoggedIn: Boolean
        get() {
            ensureUserLoaded()
            return SessionHolder.user != null
        }

    /**
     * Debug builds count as authenticated whatever the user state.
     */
    val isUserAuthenticated: Boolean
        get() = ApiClient.isDebug() || currentUser?.isVerified() == true

    suspend fun fetchCurrentUser(): UserData? = withContext(Dispatchers.IO) {
        InfoMeFetcher.me()
    }

    suspend fun resetPassword(
        email: String,
        otp: String,
        token: String,
        password: String
    ) {
        safeCall {
            this@EGAuth.api.resetPassword(ResetPasswordRequest(token, email, otp, password))
        }
    }

    /**
     * Sends a code to [phoneNumber] for the account being signed up with [email] (its [emailToken])
     * or with Google ([googleToken]); returns the request's token.
     */
    suspend fun requestPhoneVerification(
        phoneNumber: String,
        email: String,
        emailToken: String,
        googleToken: String
    ): String =
        safeCall {
            // A status of 0 with no data throws NullPointerException here, not ServiceException.
            this@EGAuth.api.requestPhoneVerification(PhoneVerificationRequest(phoneNumber, email, emailToken, googleToken))
        }.data!!

    /**
     * The code request where the email, its token or the Google token may be absent; it
     * sends only the ones present.
     */
    @JvmName("requestPhoneVerificationOptional")
    suspend fun requestPhoneVerification(
        phoneNumber: String,
        email: String?,
        emailToken: String?,
        googleToken: String?
    ): String =
        safeCall {
            this@EGAuth.api.requestPhoneVerification(PhoneVerificationRequest(phoneNumber, email, emailToken, googleToken))
        }.data!!

    suspend fun requestResetPassword(email: String, recaptcha: String): String =
        safeCall {
            this@EGAuth.api.requestResetPassword(email, recaptcha)
        }.data!!

    suspend fun resendEmailVerification(email: String, recaptcha: String): String =
        safeCall {
            this@EGAuth.api.requestEmailVerification(email, recaptcha)
        }.data!!

    /**
     * Runs on its own single-thread dispatcher and repeats every 300 s (5 minutes); refresh
     * failures are ignored by runCatching.
     */
    /** Brings the subscription state up to date for the user who just signed in (or out). */
    suspend fun subscribeAfterLogin() = EGSubscription.syncSubscription(true)

    suspend fun refreshSubscriptionPeriodically() {
        if (ApiClient.isUserSignedIn()) {
            val user = withContext(Dispatchers.IO) {
                fetchCurrentUser()
            }
            if (user != null)
                runCatching {
                    safeCall {
                        api.ping()
                    }
                }
        }
        delay(TimeUnit.SECONDS.toMillis(300L))
        refreshSubscriptionPeriodically()
    }

    suspend fun verifyEmail(email: String, otp: String, token: String) {
        safeCall {
            this@EGAuth.api.verifyEmail(VerifyEmailRequest(token, email, otp))
        }
    }

    suspend fun verifyPhone(phone: String, otp: String, token: String) {
        safeCall {
            this@EGAuth.api.verifyPhone(VerifyPhoneRequest(token, phone, otp))
        }
        // A signed-in user's number is now on the account: the stored user is brought up to date.
        if (isLoggedIn) fetchCurrentUser()
    }

    object UserFetcher {
        suspend fun fetchUser(): UserData =
            EGAuth.safeCall {
                EGAuth.api.getProfile()
            }.data!!

        suspend fun supportedCountries(): List<ChartData2> =
            EGAuth.safeCall {
                EGAuth.api.getSupportedPhones()
            }.results ?: emptyList()
    }

    /**
     * The phone sign-in's countries: the one the server picks as this user's default
     * (GET phone/default) and every supported one (GET phone/supports).
     */
    object Phone {
        suspend fun default(): ChartData2 =
            EGAuth.safeCall {
                EGAuth.api.getDefaultPhone()
            }.data!!

        suspend fun supports(): List<ChartData2> = UserFetcher.supportedCountries()
    }

    /**
     * Resets the password of [email] with the code sent to it ([otp], from the request [token]):
     * the form the change-password screen's call takes (EGAuth's parameter order there).
     */
    suspend fun changePassword(token: String, email: String, otp: String, password: String) {
        safeCall {
            this@EGAuth.api.resetPassword(ResetPasswordRequest(token, email, otp, password))
        }
    }

    /** The profile's email change: the code request to both addresses, then the change itself. */
    object Profile {
        suspend fun changeEmailRequest(request: ChangeEmailRequest): ChangeEmailResponse? =
            RequestHandler.requestChangeEmail(request)

        suspend fun updateEmail(request: EmailUpdateRequest) = RequestHandler.updateEmail(request)
    }

    object RequestHandler {
        suspend fun requestChangeEmail(request: ChangeEmailRequest): ChangeEmailResponse? =
            EGAuth.safeCall {
                EGAuth.api.requestChangeEmail(request)
            }.data

        suspend fun updateEmail(request: EmailUpdateRequest) {
            EGAuth.safeCall {
                // the change, then the current user refreshed
                EGAuth.updateEmailNoResponse(request)
            }
        }
    }

    /**
     * Every failure inside the block ends in handleError, which always throws, so callers see only
     * ServiceException or a response whose status is 0.
     */
    internal suspend fun <T : ApiResponse> safeCall(block: suspend () -> T): T {
        val response = try {
            withContext(Dispatchers.IO) { block() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }
        // a missing or non-zero status means the service reported an error
        if (response.statusCode != 0) throw response.toException()
        return response
    }

    private fun handleError(e: Throwable): Nothing {
        val serviceException = when (e) {
            is HttpException -> e.httpToServiceException()
            else -> ServiceException.createUnknownError().also {
                if (!NetworkChecker.isConnected())
                    it.setConnectionError()
                it.setCause(e)
            }
        }

        // Release builds report the error and log an "http_error" event with a null message sent
        // as ""; debug builds only print the cause.
        if (!ApiClient.isDebug()) {
            ApiClient.ErrorLogger.log(serviceException)
            AnalyticsProvider.get().logEvent(
                "http_error",
                bundleOf(
                    "code" to serviceException.code,
                    "message" to (serviceException.message ?: ""),
                )
            )
        } else {
            serviceException.cause?.printStackTrace()
        }

        throw serviceException
    }

    private fun HttpException.httpToServiceException(): ServiceException =
        runCatching {
            response()?.errorBody()?.string()?.let { text ->
                ApiClient.gson.fromJson<ApiResponse>(
                    text,
                    object : TypeToken<ApiResponse>() {}.type
                )
            }?.toException() ?: ServiceException.createUnknownError()
        }.getOrNull() ?: ServiceException.createUnknownError()
}
