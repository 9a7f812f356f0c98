/*
 * Wraps a Gson-read list of Subject values with an optional options block that holds a single
 * outOfSyllabus flag. Equality compares the list in order using Subject's own equals, then
 * compares the options. A null options value hashes as 0.
 */
package com.tellefen.android.pastyearquestion.models

import exam.content.Subject
import com.google.gson.annotations.SerializedName

class PersonalizedSubjectsResponse {

    /**
     * Empty by default, so a missing subjects key gives an empty list rather than null.
     */
    @SerializedName("subjects")
    val subjects: List<Subject> = emptyList()

    @SerializedName("options")
    val options: SubjectsOptions? = null

    class SubjectsOptions {
        @SerializedName("outOfSyllabus")
        val outOfSyllabus: Boolean = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as SubjectsOptions

            if (outOfSyllabus != other.outOfSyllabus) return false

            return true
        }

        override fun hashCode(): Int {
            return outOfSyllabus.hashCode()
        }

        override fun toString(): String {
            // Prints as Options, the same text that ChaptersOptions in
            // PersonalizedChaptersV2Response gives, so logs cannot tell the two apart by label.
            return "Options(outOfSyllabus=$outOfSyllabus)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PersonalizedSubjectsResponse

        if (subjects != other.subjects) return false
        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        var result = subjects.hashCode()
        result = 31 * result + (options?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PersonalizedSubjectsResponse(subjects=$subjects, options=$options)"
    }
}
