package responses

import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory
import api.ApiClient
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/* Rebuilds the Retrofit service whenever the shared HTTP client changes. */
open class LazyApiService<T>(private val serviceClass: Class<T>, private val baseUrl: String) {
    @Volatile private var cached: T? = null
    @Volatile private var client: OkHttpClient? = null
    fun getService(): T {
        // The unlocked check skips synchronization when nothing changed. The locked re-check stops
        // a waiting thread from rebuilding again.
        if (cached == null || client != ApiClient.httpClient()) {
            synchronized(this) {
                if (cached == null || client != ApiClient.httpClient()) {
                    initialize()
                }
            }
        }
        return cached!!
    }

    /** The Retrofit service, rebuilt when the shared client changed; the same as [getService]. */
    val service: T
        @JvmName("serviceValue") get() = getService()

    fun initialize() {
        val httpClient = ApiClient.httpClient()
        val retrofit: Retrofit = Retrofit.Builder().apply {
            baseUrl(baseUrl)
            val gson: Gson? = ApiClient.gson
            if (gson == null) {
                throw NullPointerException("gson == null")
            }
            addConverterFactory(GsonConverterFactory.create(gson))
            callFactory(httpClient)
        }.build()
        cached = retrofit.create(serviceClass)
        // Recorded after the new service, so an unlocked getService never pairs the new client
        // with the old service; later calls detect when ApiClient hands out a different one.
        client = httpClient
    }
}
