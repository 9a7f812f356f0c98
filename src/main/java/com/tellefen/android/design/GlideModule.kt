/*
 * Makes Glide load GlideUrl models as InputStreams through an OkHttp client with a 30-second read
 * timeout and a 15-second connect timeout.
 */
package com.tellefen.android.design

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class GlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val unit = TimeUnit.SECONDS
        val builder = OkHttpClient.Builder()
        builder.readTimeout(30L, unit)
        builder.connectTimeout(15L, unit)
        val client = builder.build()
        // replace removes Glide's default loaders for this model and data pair, so every such
        // request goes through this client.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(client)
        )
    }
}
