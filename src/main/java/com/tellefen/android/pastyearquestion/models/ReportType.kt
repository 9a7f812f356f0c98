/*
 * Holds one report type, with id, image, title and description all read by Gson, and compares by
 * value over all four fields.
 */
package com.tellefen.android.pastyearquestion.models

import com.google.gson.annotations.SerializedName

class ReportType {

    @SerializedName("id")
    lateinit var id: String

    @SerializedName("image")
    lateinit var image: String

    @SerializedName("title")
    lateinit var title: String

    @SerializedName("description")
    lateinit var description: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality and hashCode read every lateinit field, so an instance missing any of them
        // throws UninitializedPropertyAccessException when it is compared, hashed or printed.
        if (javaClass != other?.javaClass) return false
        other as ReportType
        if (id != other.id) return false
        if (image != other.image) return false
        if (title != other.title) return false
        if (description != other.description) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportType(id=$id, image=$image, title=$title, description=$description)"
    }
}
