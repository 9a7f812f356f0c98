/*
 * Declares the notification backend's two POST endpoints as suspend functions and wraps them in
 * LazyApiService under a fixed base URL. The companion holds one shared instance, reached through
 * its service property, and an IO-dispatched scope used to launch topic work outside a caller's
 * coroutine.
 */
package com.tellefen.android.core.services.notification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import requests.TopicRequest
import responses.EmptyResponse
import responses.LazyApiService
import retrofit2.http.Body
import retrofit2.http.POST

class NotificationApi(serviceClass: Class<NotificationApi.NotificationApiService>, baseUrl: String) :
    LazyApiService<NotificationApi.NotificationApiService>(serviceClass, baseUrl) {
    interface NotificationApiService {
        @POST("topic")
        suspend fun postTopic(
            @Body topicRequest : TopicRequest
        ): EmptyResponse

        /**
         * The body is a plain string map; the token worker sends one "token" entry.
         */
        @POST("fcm/sync-token")
        suspend fun syncFcmToken(
            @Body tokenRequest: Map<String, String>
        ): EmptyResponse
    }

    companion object {
        val instance = NotificationApi(
            serviceClass = NotificationApiService::class.java,
            baseUrl = "https://notification.service.example/v1/"
        )

        val scope = CoroutineScope(Dispatchers.IO)
    }
}
