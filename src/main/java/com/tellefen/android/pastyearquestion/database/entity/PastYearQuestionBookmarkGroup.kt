/*
 * Describes a named bookmark group with a creation time that Gson can turn into JSON and that
 * Android components can pass as a Parcelable. The parcel carries only the three constructor
 * values. The nested creator rebuilds an instance by reading those values back in the same order
 * that writeToParcel wrote them.
 */
package com.tellefen.android.pastyearquestion.database.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class PastYearQuestionBookmarkGroup(
    @SerializedName("groupId")
    val groupId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("createdAt")
    val createdAt: Date,
) : Parcelable {
    /**
     * Declared in the body, so count and ids stay out of equals, hashCode, toString and copy and
     * are never parceled. A group rebuilt from a parcel therefore starts with 0 and an empty list.
     */
    @SerializedName("count")
    var count = 0

    @SerializedName("ids")
    var ids: List<String> = emptyList()

    /**
     * Write order is groupId, title, createdAt, and createFromParcel must read in exactly this
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        parcel.writeString(title)
        parcel.writeSerializable(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android Parcelable
         * machinery looks it up.
         */
        @JvmField
        val CREATOR = BookmarkGroupCreator()
    }

    class BookmarkGroupCreator : Parcelable.Creator<PastYearQuestionBookmarkGroup> {
        override fun createFromParcel(parcel: Parcel): PastYearQuestionBookmarkGroup {
            // Each !! throws a NullPointerException if the parcel gives back a null string.
            return PastYearQuestionBookmarkGroup(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date,
            )
        }

        override fun newArray(size: Int): Array<PastYearQuestionBookmarkGroup?> {
            return arrayOfNulls(size)
        }
    }
}
