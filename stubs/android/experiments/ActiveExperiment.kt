/*
 * Stand-in for Firebase In-App Messaging's ExperimentPayload (a proto, not served on Maven Central),
 * merged into the app under package experiments: the experiment a campaign runs in.
 */
package experiments

class ActiveExperiment(
    private val experimentId: String,
    private val variantId: String,
    private val triggerEvent: String,
    private val startTimeMillis: Long,
    private val triggerTimeoutMillis: Long,
    private val timeToLiveMillis: Long
) {
    fun getExperimentId(): String = experimentId
    fun getVariantId(): String = variantId
    fun getTriggerEvent(): String = triggerEvent
    fun getStartTimeMillis(): Long = startTimeMillis
    fun getTriggerTimeoutMillis(): Long = triggerTimeoutMillis
    fun getTimeToLiveMillis(): Long = timeToLiveMillis

    override fun toString(): String =
        "ActiveExperiment(experimentId=$experimentId, variantId=$variantId, triggerEvent=$triggerEvent)"
}
