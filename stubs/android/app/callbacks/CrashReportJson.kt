/*
 * Stands for the array helper and the frame parser of Crashlytics' CrashlyticsReportJsonTransform
 * (served, but both are private there), merged into the app routers: parseArray reads a JSON array
 * with the given element parser into an unmodifiable list; ParserCallback(1) parses one stack frame
 * (importance, file, offset, pc, symbol; unknown keys skipped) into the served Frame model.
 */
package app.callbacks

import android.util.JsonReader
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import java.util.Collections

object CrashReportJson {
    @JvmStatic
    fun <T> parseArray(reader: JsonReader, parser: ReportJson.ObjectParser<T>): List<T> {
        val list = ArrayList<T>()
        reader.beginArray()
        while (reader.hasNext()) {
            list.add(parser.parse(reader))
        }
        reader.endArray()
        return Collections.unmodifiableList(list)
    }
}

class ParserCallback(private val kind: Int) : ReportJson.ObjectParser<Any?> {
    override fun parse(reader: JsonReader): Any? = when (kind) {
        1 -> parseFrame(reader)
        else -> throw IllegalArgumentException("No JSON parser of kind $kind")
    }

    private fun parseFrame(reader: JsonReader): CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame {
        val builder = CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame.builder()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "importance" -> builder.setImportance(reader.nextInt())
                "file" -> builder.setFile(reader.nextString())
                "offset" -> builder.setOffset(reader.nextLong())
                "pc" -> builder.setPc(reader.nextLong())
                "symbol" -> builder.setSymbol(reader.nextString())
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return builder.build()
    }
}
