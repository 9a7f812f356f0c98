/*
 * Stand-in for firebase-abt's AbtExperimentInfo map form (package-private there), merged into the app
 * under package abt: an experiment as the string map A/B Testing stores (the same keys), with the
 * check that the required keys are there and the way back from a map.
 */
package abt

import com.google.firebase.abt.AbtException
import com.google.firebase.abt.AbtExperimentInfo
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ExperimentRecord(
    val experimentId: String,
    val variantId: String,
    val triggerEvent: String,
    val startTime: Date,
    val triggerTimeoutMillis: Long,
    val timeToLiveMillis: Long
) {
    fun toMap(): MutableMap<String, String> = hashMapOf(
        EXPERIMENT_ID_KEY to experimentId,
        VARIANT_ID_KEY to variantId,
        TRIGGER_EVENT_KEY to triggerEvent,
        START_TIME_KEY to timestampFormat().format(startTime),
        TRIGGER_TIMEOUT_KEY to triggerTimeoutMillis.toString(),
        TIME_TO_LIVE_KEY to timeToLiveMillis.toString()
    )

    /** The served A/B Testing form of this record. */
    fun toInfo(): AbtExperimentInfo =
        AbtExperimentInfo(experimentId, variantId, triggerEvent, startTime, triggerTimeoutMillis, timeToLiveMillis)

    companion object {
        private const val EXPERIMENT_ID_KEY = "experimentId"
        private const val VARIANT_ID_KEY = "variantId"
        private const val TRIGGER_EVENT_KEY = "triggerEvent"
        private const val START_TIME_KEY = "experimentStartTime"
        private const val TRIGGER_TIMEOUT_KEY = "triggerTimeoutMillis"
        private const val TIME_TO_LIVE_KEY = "timeToLiveMillis"
        private val REQUIRED_KEYS = arrayOf(
            EXPERIMENT_ID_KEY, START_TIME_KEY, TIME_TO_LIVE_KEY, TRIGGER_TIMEOUT_KEY, VARIANT_ID_KEY
        )

        private fun timestampFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

        /** Throws AbtException naming the required keys the map lacks. */
        @JvmStatic
        fun validate(map: Map<String, String>) {
            val missing = REQUIRED_KEYS.filter { !map.containsKey(it) }
            if (missing.isNotEmpty()) {
                throw AbtException(
                    "The following keys are missing from the experiment info map: $missing"
                )
            }
        }

        @JvmStatic
        fun fromMap(map: Map<String, String>): ExperimentRecord {
            validate(map)
            try {
                return ExperimentRecord(
                    map.getValue(EXPERIMENT_ID_KEY),
                    map.getValue(VARIANT_ID_KEY),
                    map[TRIGGER_EVENT_KEY] ?: "",
                    timestampFormat().parse(map.getValue(START_TIME_KEY))!!,
                    map.getValue(TRIGGER_TIMEOUT_KEY).toLong(),
                    map.getValue(TIME_TO_LIVE_KEY).toLong()
                )
            } catch (e: ParseException) {
                throw AbtException("Could not process experiment: parsing experiment start time failed.", e)
            } catch (e: NumberFormatException) {
                throw AbtException("Could not process experiment: one of the durations could not be converted into a long.", e)
            }
        }
    }
}
