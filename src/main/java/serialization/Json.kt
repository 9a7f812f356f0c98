package serialization

import api.ApiClient

/** This object as JSON, written with the app's Gson. */
val Any.json: String get() = ApiClient.gson.toJson(this)
