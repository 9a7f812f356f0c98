/*
 * Sends a single empty-bodied POST to the address passed as the "url" input of a WorkManager job,
 * which NotificationHelper queues when a notification intent carries an http extra. A missing or
 * unparsable address ends the job as done, and a thrown error asks WorkManager to run it again.
 */
package com.tellefen.android.core.notification

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import api.ApiClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class HttpNotificationWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // Returning success here means the job is never retried for a missing input.
        val url = this.inputData.getString("url") ?: return Result.success()
        // An unparsable URL leaves nothing to send
        val uri = try {
            Uri.parse(url)
        } catch (ex: Exception) {
            null
        } ?: return Result.success()
        return try {
            val request = Request.Builder()
                .url(uri.toString())
                .post("".toRequestBody(null))
                .build()
            // OkHttp's execute throws only on transport failure, so an error status code still
            // counts as success.
            ApiClient.okHttpClient().newCall(request).execute().close()
            Result.success()
        } catch (ex: Exception) {
            // Retry failed requests, giving up after 5 attempts
            if (this.runAttemptCount < 5) Result.retry() else Result.failure()
        }
    }
}
