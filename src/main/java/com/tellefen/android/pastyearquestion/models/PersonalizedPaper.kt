/*
 * Groups the papers for one year, as read from JSON with Gson. Each paper holds a title, country,
 * exam group, exam and an id that JSON may send as key or id. Equality compares the year and then
 * the papers list in order, with each Paper compared field by field. hashCode folds in the same
 * fields, so equal values hash alike.
 */
package com.tellefen.android.pastyearquestion.models

import com.google.gson.annotations.SerializedName

class PersonalizedPaper {

    /**
     * Stays 0 when the JSON has no year.
     */
    @SerializedName("year")
    var year = 0

    @SerializedName("papers")
    var papers: List<Paper>? = null

    class Paper {

        @SerializedName("title")
        lateinit var title: String

        @SerializedName("country")
        lateinit var country: String

        @SerializedName("examGroup")
        lateinit var examGroup: String

        @SerializedName("exam")
        lateinit var exam: String

        /**
         * Gson reads this from either key or id but writes it out as key, not id.
         */
        @SerializedName(value = "key", alternate = ["id"])
        lateinit var id: String

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only an exact Paper class matches here, and every lateinit field on both sides must
            // be set, or this throws.
            if (javaClass != other?.javaClass) return false
            other as Paper
            if (title != other.title) return false
            if (country != other.country) return false
            if (examGroup != other.examGroup) return false
            if (exam != other.exam) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + country.hashCode()
            result = 31 * result + examGroup.hashCode()
            result = 31 * result + exam.hashCode()
            result = 31 * result + id.hashCode()
            return result
        }

        override fun toString(): String {
            return "Paper(title=$title, country=$country, examGroup=$examGroup, exam=$exam, id=$id)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PersonalizedPaper

        if (year != other.year) return false
        if (papers != other.papers) return false

        return true
    }

    /**
     * A null papers contributes 0 to the hash. Example: year 2020 with an empty list
     * gives 2020 * 31 + 1 = 62621.
     */
    override fun hashCode(): Int {
        var result = year
        result = 31 * result + (papers?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PersonalizedPaper(year=$year, papers=$papers)"
    }
}
