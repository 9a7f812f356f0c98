/*
 * Holds one bookmarked question's identifiers, display text, question type and creation time, with
 * each property mapped to a Gson JSON key of the same name. Because it is a data class, equality,
 * hashing and copy cover all seven constructor properties.
 */
package com.tellefen.android.pastyearquestion.database.entity

import com.tellefen.android.core.models.QuestionType
import com.google.gson.annotations.SerializedName
import java.util.Date

data class BookmarkedQuestion(
    @SerializedName("questionId") val questionId: String,
    @SerializedName("groupId") val groupId: String,
    @SerializedName("title") val title: String,
    @SerializedName("subTitle") val subTitle: String,
    @SerializedName("excerpt") val excerpt: String,
    @SerializedName("type") val type: QuestionType,
    @SerializedName("createdAt") val createdAt: Date
) {
    /**
     * Replaces the generated data-class string so that it starts with the label
     * PastYearQuestionBookmarked, and it still lists every property.
     */
    override fun toString(): String =
        "PastYearQuestionBookmarked(" +
                "questionId=" + questionId +
                ", groupId=" + groupId +
                ", title=" + title +
                ", subTitle=" + subTitle +
                ", excerpt=" + excerpt +
                ", type=" + type +
                ", createdAt=" + createdAt +
        ")"
}
