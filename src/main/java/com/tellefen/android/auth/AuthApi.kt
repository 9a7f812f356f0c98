/*
 * Declares the Retrofit service for sign-in, sign-up, verification, password reset, profile and
 * session calls as suspend functions. Each call resolves to an EmptyResponse, DataResponse or
 * ListResponse wrapper. Fields travel in one of three ways: form-encoded fields for the
 * email/password and recaptcha calls, JSON request bodies for most others, and one multipart part
 * for the profile picture. Calls that create a session also send a device-info header. The nested
 * UserFetcher forwards the phone look-up to EGAuth instead of calling this interface directly.
 */
package com.tellefen.android.auth

import authmodels.AuthResponse
import authmodels.ChangeEmailRequest
import authmodels.ChangeEmailResponse
import authmodels.ChartData2
import authmodels.CreateEmailRequest
import authmodels.CreateEmailValidateRequest
import authmodels.EmailUpdateRequest
import authmodels.GoogleLoginRequest
import authmodels.PhoneVerificationRequest
import authmodels.PictureUpdateRequest
import authmodels.ProfileUpdateRequest
import authmodels.ResetPasswordRequest
import authmodels.VerifyEmailRequest
import authmodels.VerifyPhoneRequest
import okhttp3.MultipartBody
import responses.DataResponse
import responses.EmptyResponse
import responses.ListResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import model.UserData

/**
 * Retrofit builds the implementation from these annotations; under Retrofit's suspend support, a
 * non-2xx reply surfaces as a thrown exception rather than a wrapper value.
 */
interface AuthApi {

    @GET("session/ping")
    suspend fun ping(): EmptyResponse

    @FormUrlEncoded
    @POST("action/request-email-verification")
    suspend fun requestEmailVerification(
        @Field("email") email: String,
        @Field("recaptcha") recaptcha: String
    ): DataResponse<String>

    @POST("action/verify-email")
    suspend fun verifyEmail(
        @Body request: VerifyEmailRequest
    ): EmptyResponse

    @POST("create/email-validate")
    suspend fun validateCreateEmail(
        @Body request: CreateEmailValidateRequest
    ): EmptyResponse

    /**
     * The device-info value is sent as a request header, separate from the JSON body.
     */
    @POST("create/email")
    suspend fun createEmail(
        @Body request: CreateEmailRequest,
        @Header("device-info") deviceInfo: String
    ): DataResponse<AuthResponse>

    @GET("profile/me")
    suspend fun getProfile(): DataResponse<UserData>

    @GET("phone/default")
    suspend fun getDefaultPhone(): DataResponse<ChartData2>

    @GET("phone/supports")
    suspend fun getSupportedPhones(): ListResponse<ChartData2>

    @POST("profile/update/info")
    suspend fun updateProfileInfo(
        @Body request: PictureUpdateRequest
    ): EmptyResponse

    @POST("profile/update/email")
    suspend fun updateEmail(
        @Body request: EmailUpdateRequest
    ): EmptyResponse

    @Multipart
    @POST("profile/update/picture")
    suspend fun updateProfilePicture(
        @Part picture: MultipartBody.Part
    ): EmptyResponse

    /**
     * The v=2 query is fixed in the path, so every call sends the same version.
     */
    @POST("provider/truecaller?v=2")
    suspend fun loginTruecaller(
        @Body request: ProfileUpdateRequest,
        @Header("device-info") deviceInfo: String
    ): DataResponse<AuthResponse>

    @POST("provider/google")
    suspend fun loginGoogle(
        @Body request: GoogleLoginRequest,
        @Header("device-info") deviceInfo: String
    ): DataResponse<AuthResponse>

    @GET("session/logout")
    suspend fun logout(): EmptyResponse

    /**
     * Form fields are sent in the body, while device-info is sent as a header.
     */
    @FormUrlEncoded
    @POST("login/email")
    suspend fun loginEmail(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("recaptcha") recaptcha: String,
        @Header("device-info") deviceInfo: String
    ): DataResponse<AuthResponse>

    @POST("action/verify-phone")
    suspend fun verifyPhone(
        @Body request: VerifyPhoneRequest
    ): EmptyResponse

    @POST("action/request-phone-verification")
    suspend fun requestPhoneVerification(
        @Body request: PhoneVerificationRequest
    ): DataResponse<String>

    @POST("action/request-change-email")
    suspend fun requestChangeEmail(
        @Body request: ChangeEmailRequest
    ): DataResponse<ChangeEmailResponse>

    @FormUrlEncoded
    @POST("action/request-reset-password")
    suspend fun requestResetPassword(
        @Field("email") email: String,
        @Field("recaptcha") recaptcha: String
    ): DataResponse<String>

    @POST("action/reset-password")
    suspend fun resetPassword(
        @Body request: ResetPasswordRequest
    ): EmptyResponse

    /** The phone look-ups under the name the phone screen calls them by (EGAuth.Phone's). */
    object UserFetcher {
        /**
         * Forwards to EGAuth.Phone.supports() and returns its list as-is.
         */
        suspend fun supportedCountries(): List<ChartData2> = EGAuth.Phone.supports()
    }
}
