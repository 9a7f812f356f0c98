package serialization

import api.ApiClient
import com.google.gson.Gson

/** JSON in the form the app stores and sends, written with the shared Gson. */
object Serializer {
    val gson: Gson get() = ApiClient.gson
    @JvmStatic fun serialize(value: Any?): String = gson.toJson(value)
}

/** The same shared Gson, as some callers name it. */
object Json {
    val gson: Gson get() = ApiClient.gson
}

fun toJson(value: Any?): String = Serializer.serialize(value)
