/*
 * Holds a group title and the chapters under it, as read from JSON with Gson. Each chapter carries
 * a title, country, exam group, exam, subject and key. Equality works by value down the tree: the
 * outer equals compares the group by its title alone, then compares the chapters list element by
 * element and in order through Chapter.equals. Every lateinit field must be set before equals,
 * hashCode or toString runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.tellefen.android.pastyearquestion.models

import com.google.gson.annotations.SerializedName

class PersonalizedChapter {
    @SerializedName("group")
    var group: Group? = null

    @SerializedName("chapters")
    var chapters: List<Chapter>? = null

    class Group {
        @SerializedName("title")
        lateinit var title: String

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The exact-class check means an instance of any subclass never equals a Group, even
            // with the same title.
            if (javaClass != other?.javaClass) return false
            other as Group
            if (title != other.title) return false
            return true
        }

        override fun hashCode(): Int {
            return title.hashCode()
        }

        override fun toString(): String {
            return "Group(title=$title)"
        }
    }

    class Chapter {

        @SerializedName("title")
        lateinit var title: String

        @SerializedName("country")
        lateinit var country: String

        @SerializedName("examGroup")
        lateinit var examGroup: String

        @SerializedName("exam")
        lateinit var exam: String

        @SerializedName("subject")
        lateinit var subject: String

        /**
         * JSON may name this field key or id, and Gson reads either, but Gson writes it back out
         * as key.
         */
        @SerializedName(value = "key", alternate = ["id"])
        lateinit var key: String

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Chapter
            if (title != other.title) return false
            if (country != other.country) return false
            if (examGroup != other.examGroup) return false
            if (exam != other.exam) return false
            if (subject != other.subject) return false
            if (key != other.key) return false
            return true
        }

        /**
         * Every field that equals compares feeds this hash, so equal chapters hash equally, and an
         * unset field throws here just as it does in equals.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + country.hashCode()
            result = 31 * result + examGroup.hashCode()
            result = 31 * result + exam.hashCode()
            result = 31 * result + subject.hashCode()
            result = 31 * result + key.hashCode()
            return result
        }

        /**
         * The key is printed under the label id, so a logged id value is this key field.
         */
        override fun toString(): String {
            return "Chapter(title=$title, country=$country, examGroup=$examGroup, exam=$exam, subject=$subject, id=$key)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PersonalizedChapter

        // Nulls are allowed on both sides, so two instances with no group and no chapters are
        // equal; otherwise the lists must hold equal chapters in the same order.
        if (group != other.group) return false
        if (chapters != other.chapters) return false

        return true
    }

    /**
     * A null chapters list hashes as 0, consistent with equals, which accepts a null list.
     */
    override fun hashCode(): Int {
        var result = group?.hashCode() ?: 0
        result = 31 * result + (chapters?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PersonalizedChapter(group=$group, chapters=$chapters)"
    }
}
