package json

import api.ApiClient

/** This value as JSON, written with the app's shared Gson (the form the app stores and sends). */
fun Any?.toJson(): String = ApiClient.gson.toJson(this)
