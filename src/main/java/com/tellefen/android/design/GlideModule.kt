package com.tellefen.android.design

import W7.b_2
import android.content.Context
import c2.a_2
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class GlideModule : a_2() {
    override fun a(context: Context, glide: Glide, registry: Registry) {
        // Both durations set below are in seconds, 30 and 15.
        val unit = TimeUnit.SECONDS
        val builder = OkHttpClient.Builder()
        builder.t = b_2.b(30L, unit)
        builder.s = b_2.b(15L, unit)
        // OkHttp copies builder settings at build(), so later changes to the builder do not reach
        // this client.
        val client = builder.build()
        // Glide's URL loads go through this client via OkHttpUrlLoader.Factory.
        registry.l(
            OkHttpUrlLoader.Factory(client)
        )
    }
}
