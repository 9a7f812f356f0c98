package userdata

import com.google.gson.annotations.SerializedName
import stats.Comparison

/**
 * The user's saved-test quota (`user/limit`): how many tests the plan allows and how many are
 * saved now. A new saved test needs used.count < limit.count.
 */
data class TestKey(
    @SerializedName("limit") val limit: Count,
    @SerializedName("used") val used: Count
) : Comparison {
    /** The allowed count. */
    override fun first(): Count = limit

    /** The count in use. */
    override fun second(): Count = used

    data class Count(
        @SerializedName("count") val count: Int,
        /** The bookmark groups' side of the quota (the sync screen's group quota). */
        @SerializedName("groupCount") val groupCount: Int = 0,
    ) : Comparison.Item {
        override fun count(): Int = count

        /** The saved tests' side of the quota: [count]. */
        val testCount: Int get() = count
    }
}
