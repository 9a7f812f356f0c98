/*
 * Reads the note id from the theoryId key and holds one titled note per map key.
 */
package com.tellefen.android.theory.models

import com.google.gson.annotations.SerializedName

data class Note(
    @SerializedName("theoryId") val id: String,
    @SerializedName("theory") val theory: Map<String, SingleLanguageNote>
)
