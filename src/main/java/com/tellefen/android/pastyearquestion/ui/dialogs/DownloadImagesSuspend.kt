/*
 * Rewrites an HTML fragment so that every img whose src parses as an HTTP(S) URL points at a local
 * copy. downloadImagesOfHtml parses the HTML with Jsoup on the IO dispatcher, fetches each image
 * with the given OkHttpClient, stores it under noBackupFilesDir and returns the body's inner HTML.
 * DownloadImagesSuspend only reorders the arguments. Null input gives null.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import api.ApiClient
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.extensions.sha1Hex
import config.IMAGE_WIDTH
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import org.jsoup.Jsoup
import java.io.File
import java.io.IOException

private suspend fun downloadImagesOfHtml(
    html: String?,
    client: OkHttpClient,
): String? = withContext(Dispatchers.IO) {
    // Jsoup wraps the fragment in html, head and body elements, and the result is body().html(),
    // so that wrapper is not returned. An img whose src is missing or not an http(s) URL is left
    // untouched.
    html?.let { Jsoup.parse(it) }?.let { doc ->
        doc.select("img").forEach { element ->
            element.attr("src")!!.toHttpUrlOrNull()?.let { url ->
                // Up to three attempts; the last failure is rethrown
                for (attempt in 0 until 3) {
                    try {
                        val request = Request.Builder()
                            .url(url.toString().replace("@width", IMAGE_WIDTH.toInt().toString()))
                            .build()
                        val response = client.newCall(request).execute()
                        response.use {
                            if (!response.isSuccessful) {
                                throw IOException("Unexpected HTTP status ${response.code}")
                            }

                            // The file name hashes the URL before the width substitution, so a
                            // given src always maps to the same file and each attempt overwrites
                            // it. The extension is .png whatever the content type is.
                            val file = File(ApiClient.appContext().noBackupFilesDir, "tellefen-pyq-images/${sha1Hex(url.toString())}.png")
                            file.parentFile?.mkdirs()

                            val sink = file.sink().buffer()
                            sink.use {
                                response.body?.let { body ->
                                    sink.writeAll(body.source())
                                }
                            }

                            response.body?.close()

                            // The src is rewritten only after the whole body has been written, so
                            // a failed attempt leaves the old address in place.
                            element.attr("src", "file://${file.absolutePath}")
                        }

                        break
                    } catch (e: Exception) {
                        // Attempts 0 and 1 are logged and retried at once, with no delay. The
                        // third failure aborts the whole document, and files already saved for
                        // earlier images stay on disk.
                        if (attempt >= 2) {
                            throw ServiceException.createUnknownError().apply { setCause(e) }
                        }

                        ApiClient.ErrorLogger.log(e)
                    }
                }
            }
        }

        doc.body().html()
    }
}

/** [html] with each image fetched to the device and its address pointed at the stored file. */
suspend fun DownloadImagesSuspend(client: OkHttpClient, html: String?): String? = downloadImagesOfHtml(html, client)
