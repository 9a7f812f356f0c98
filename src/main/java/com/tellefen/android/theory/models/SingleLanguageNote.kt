/*
 * Holds one note's title and content text, read from matching JSON keys.
 */
package com.tellefen.android.theory.models

import com.google.gson.annotations.SerializedName

data class SingleLanguageNote(@SerializedName("title") val title: String, @SerializedName("content") val content: String)
