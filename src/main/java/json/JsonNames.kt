package json

import api.ApiClient
import serialization.Serializer

/** The app's Gson holder ([ApiClient.gson]), as the personalize screen's preparation names it. */
typealias JsonParser = ApiClient

/** JSON in the form the app stores ([Serializer]), as the personalize screen's start names it. */
object JsonUtils {
    fun toJson(value: Any?): String = Serializer.serialize(value)
}
