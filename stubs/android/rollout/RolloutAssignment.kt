/*
 * Stands for Crashlytics' AutoValue builder of a session event's RolloutAssignment (the served
 * CrashlyticsReport.Session.Event.RolloutAssignment.Builder), in the field form the merged app
 * routers' JSON parser fills: setFlags bit 1 says templateVersion was read. build() hands the
 * fields that were set to the served builder, whose build() reports any missing required property.
 * RolloutVariant is the served RolloutVariant, built from its two ids.
 */
package rollout

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

typealias RolloutVariant = CrashlyticsReport.Session.Event.RolloutAssignment.RolloutVariant

fun RolloutVariant(rolloutId: String, variantId: String): RolloutVariant =
    RolloutVariant.builder().setRolloutId(rolloutId).setVariantId(variantId).build()

class RolloutAssignment private constructor() {
    class Builder {
        @JvmField var parameterKey: String? = null
        @JvmField var parameterValue: String? = null
        @JvmField var rolloutVariant: RolloutVariant? = null
        @JvmField var templateVersion: Long = 0L
        @JvmField var setFlags: Int = 0

        fun build(): CrashlyticsReport.Session.Event.RolloutAssignment {
            val builder = CrashlyticsReport.Session.Event.RolloutAssignment.builder()
            parameterKey?.let { builder.setParameterKey(it) }
            parameterValue?.let { builder.setParameterValue(it) }
            rolloutVariant?.let { builder.setRolloutVariant(it) }
            if (setFlags and 1 != 0) {
                builder.setTemplateVersion(templateVersion)
            }
            return builder.build()
        }
    }
}
