package app.theme

import api.ApiClient

/** This object as JSON through the app's shared Gson (how a practice session is kept in preferences). */
fun Any.serialize(): String = ApiClient.gson.toJson(this)
