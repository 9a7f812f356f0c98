/*
 * Declares the Retrofit HTTP endpoints for this app service as suspend functions, which callers in
 * this package reach through EGAppService.api. Retrofit builds the implementation from these
 * annotations. Path segments come from required arguments, filters from optional query values, and
 * notice queries from a POST body.
 */
package com.tellefen.android.core.services.app

import models.HealthInfo
import models.SpaceNotice
import models.SpaceNoticeBody
import models.UpdateInfo
import responses.DataResponse
import responses.EmptyResponse
import responses.ListResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EGAppApi {

    @POST("user/ping")
    suspend fun ping(): EmptyResponse

    /**
     * Retrofit leaves null query values out of the URL, so a call with no arguments asks for
     * features without any filter. The max-age=0 header makes caches revalidate instead of
     * returning a stored copy.
     */
    @GET("exam/features")
    @Headers("cache-control: max-age=0")
    suspend fun getExamFeatures(
        @Query("country") country: String? = null,
        @Query("examGroup") examGroup: String? = null,
        @Query("exam") exam: String? = null,
    ): DataResponse<List<String>>

    @GET("update/{appId}/{version}")
    @Headers("cache-control: max-age=0")
    suspend fun checkForUpdate(
        @Path("appId") appId: String,
        @Path("version") version: String,
    ): DataResponse<UpdateInfo>

    /**
     * The Kotlin parameter appId fills the {spaceId} path segment.
     */
    @POST("notice/{spaceId}")
    suspend fun fetchSpaceNotices(
        @Path("spaceId") appId: String,
        @Body query: SpaceNoticeBody,
    ): ListResponse<SpaceNotice>

    @GET("health/{id}")
    @Headers("cache-control: max-age=0")
    suspend fun checkHealth(@Path("id") id: String): DataResponse<HealthInfo>
}
