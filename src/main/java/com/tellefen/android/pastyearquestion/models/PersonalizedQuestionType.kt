/*
 * Describes one question type read with Gson, made of an id, a title, a count and an allotted
 * time, with value equality over all four fields.
 */
package com.tellefen.android.pastyearquestion.models

import com.google.gson.annotations.SerializedName

class PersonalizedQuestionType {

    /**
     * Gson accepts _id or id in JSON and writes the field back as _id.
     */
    @SerializedName(value = "_id", alternate = ["id"])
    lateinit var id: String

    /**
     * Both numeric fields stay 0 when the JSON omits them.
     */
    @SerializedName("timeAllotted")
    var timeAllotted: Long = 0

    @SerializedName("title")
    lateinit var title: String

    @SerializedName("count")
    var count: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PersonalizedQuestionType

        if (id != other.id) return false
        if (timeAllotted != other.timeAllotted) return false
        if (title != other.title) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        // hashCode reads id and title, so it throws if Gson left either of them unset.
        var result = id.hashCode()
        result = 31 * result + timeAllotted.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + count.hashCode()
        return result
    }

    override fun toString(): String {
        return "PersonalizedQuestionType(id=$id, timeAllotted=$timeAllotted, title=$title, count=$count)"
    }
}
