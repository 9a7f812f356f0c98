package models

import com.google.gson.annotations.SerializedName
import java.util.Date

/** A kind of daily study goal the user can set a target for (questions solved, notes read ...). */
data class Goal(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String? = null,
)

/**
 * One day of goal progress: [date] is the day's local midnight in epoch millis, [steps] the steps
 * done that day per goal id.
 */
data class DayProgress(
    @SerializedName("date") val date: Long,
    @SerializedName("steps") val steps: Map<String, Long>? = null,
) {
    /**
     * The share of the daily target reached for [goalId] (1 or more once met) and the steps done.
     * A target of 0 counts as met.
     */
    fun progress(goalId: String, pref: Map<String, Long>): Pair<Double, Long> {
        val done = steps?.get(goalId) ?: 0L
        val target = pref[goalId] ?: 0L
        return (if (target <= 0) 1.0 else done.toDouble() / target) to done
    }
}

/** A group of study tasks; the server gives it its [id]. */
data class TaskGroup(
    @SerializedName("title") val title: String,
    @SerializedName("createdAt") val createdAt: Date,
    @SerializedName("id") val id: String? = null,
)
