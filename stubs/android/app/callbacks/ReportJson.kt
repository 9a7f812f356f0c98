/*
 * Stand-in for Firebase Crashlytics' CrashlyticsReportJsonTransform (its parser interface, encoder
 * and entry parser are private there) under the name the merged app routers use: ObjectParser reads
 * one JSON object, ENCODER writes a report as Crashlytics does (AutoCrashlyticsReportEncoder config,
 * nulls left out), parseEntry reads a custom attribute {"key", "value"}.
 */
package app.callbacks

import android.util.JsonReader
import com.google.firebase.crashlytics.internal.model.AutoCrashlyticsReportEncoder
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.encoders.DataEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder

object ReportJson {
    fun interface ObjectParser<T> {
        fun parse(reader: JsonReader): T
    }

    @JvmField
    val ENCODER: DataEncoder = JsonDataEncoderBuilder()
        .configureWith(AutoCrashlyticsReportEncoder.CONFIG)
        .ignoreNullValues(true)
        .build()

    /** Both fields are required; unknown keys are skipped. */
    @JvmStatic
    fun parseEntry(reader: JsonReader): CrashlyticsReport.CustomAttribute {
        val builder = CrashlyticsReport.CustomAttribute.builder()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "key" -> builder.setKey(reader.nextString())
                "value" -> builder.setValue(reader.nextString())
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return builder.build()
    }
}
