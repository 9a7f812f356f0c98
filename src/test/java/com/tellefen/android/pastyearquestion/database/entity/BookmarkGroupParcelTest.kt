/*
 * Writes a bookmark group to a Parcel, rewinds it, and reads it back through CREATOR. The copy
 * must equal the original, while count and ids, set only on the original, come back at their
 * defaults.
 */
package com.tellefen.android.pastyearquestion.database.entity

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** A bookmark group travels between the bookmark screens as a Parcelable argument. */
@RunWith(RobolectricTestRunner::class)
class BookmarkGroupParcelTest {
    @Test
    fun groupSurvivesParcelWithoutItsCounts() {
        val group = PastYearQuestionBookmarkGroup("g1", "Physics revision", Date(1_700_000_000_000))
        group.count = 3
        group.ids = listOf("q1", "q2", "q3")
        val parcel = Parcel.obtain()
        group.writeToParcel(parcel, 0)
        // Rewinds to the start; otherwise reading would begin at the end of the written data.
        parcel.setDataPosition(0)
        val copy = PastYearQuestionBookmarkGroup.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(group, copy)
        assertEquals(0, copy.count)
        // The ids list is not written to the parcel, so the copy gets an empty list.
        assertEquals(emptyList<String>(), copy.ids)
    }
}
