package userdata

import com.google.gson.annotations.SerializedName

/**
 * The user's saved-test quota (`user/limit`): how many tests the plan allows and how many are
 * saved now. A new saved test needs used.count < limit.count.
 */
data class TestKey(
    @SerializedName("limit") val limit: Count,
    @SerializedName("used") val used: Count
) {
    data class Count(@SerializedName("count") val count: Int)
}
