package com.tellefen.android.core.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Parses [json] as a [T], generic arguments included. */
inline fun <reified T> Gson.fromJson(json: String): T = fromJson(json, object : TypeToken<T>() {}.type)
