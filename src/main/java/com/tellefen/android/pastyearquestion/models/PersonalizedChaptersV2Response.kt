/*
 * Wraps a Gson-read list of PersonalizedChapter entries with an optional options block whose only
 * flag is outOfSyllabus. Equality and hashing cover both fields. The list comparison is
 * order-sensitive and delegates to PersonalizedChapter.equals.
 */
package com.tellefen.android.pastyearquestion.models

import com.google.gson.annotations.SerializedName

class PersonalizedChaptersV2Response {
    /**
     * Defaults to an empty list, so a missing chapters key reads as no chapters rather than null.
     */
    @SerializedName("chapters")
    val chapters: List<PersonalizedChapter> = emptyList()

    @SerializedName("options")
    val options: ChaptersOptions? = null

    class ChaptersOptions {
        /**
         * Stays false when the key is absent.
         */
        @SerializedName("outOfSyllabus")
        val outOfSyllabus: Boolean = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ChaptersOptions

            if (outOfSyllabus != other.outOfSyllabus) return false

            return true
        }

        override fun hashCode(): Int {
            return outOfSyllabus.hashCode()
        }

        override fun toString(): String {
            // Prints as Options, the same label that PersonalizedSubjectsResponse.SubjectsOptions
            // prints.
            return "Options(outOfSyllabus=$outOfSyllabus)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PersonalizedChaptersV2Response

        if (chapters != other.chapters) return false
        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        var result = chapters.hashCode()
        result = 31 * result + (options?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PersonalizedChaptersV2Response(chapters=$chapters, options=$options)"
    }
}
