package json

import api.ApiClient
import com.google.gson.Gson

/** The app's shared Gson, the one every stored and sent JSON goes through. */
val gson: Gson get() = ApiClient.gson
