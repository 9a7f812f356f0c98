/*
 * One class implements twelve interfaces, and the constructor's kind is read only in d, apply and
 * parse; every other override behaves the same for all kinds. parse reads one JSON object key by
 * key, keeps each known value, skips unknown keys and, after the closing brace, either builds the
 * result or throws with a list of the required fields that never appeared. apply with kind 2 turns
 * a CrashReport into UTF-8 JSON bytes through ReportJson.ENCODER. The companion holds stateless
 * inline helpers: string builders, a size sum, and four intrinsic-size routines that share one
 * wrap-then-measure shape.
 */
package app.callbacks

import android.util.Base64
import android.util.JsonReader
import androidx.compose.animation.core.B_2
import androidx.compose.foundation.r0_2
import androidx.compose.runtime.k_2
import androidx.compose.ui.graphics.colorspace.i
import androidx.compose.ui.layout.H_2
import androidx.compose.ui.layout.m_2
import androidx.compose.ui.layout.n_2
import androidx.compose.ui.layout.o_2
import androidx.compose.ui.layout.q_2
import androidx.compose.ui.node.g_2
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.preference.ListPreference
import androidx.preference.Preference
import campaigns.CampaignsResponse
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.c_2
import com.google.common.base.l_2
import registrars.TransportRegistrar
import components.ComponentContainer
import components.ComponentFactory
import frames.FrameTracker
import functions.Action
import functions.Consumer
import functions.Mapper
import logging.Logging
import policies.RetryPolicy
import report.BinaryImage
import report.BuildIdMapping
import report.CrashReport
import strings.Strings
import transport.PayloadTransformer
import java.nio.charset.Charset
import androidx.preference.e_2
import androidx.preference.D
import com.google.android.material.tabs.b
import androidx.compose.ui.layout.b

// [kind] selects which of the implemented callback roles an instance plays.
class MultiRoleHandler(
    @JvmField val kind: Int
) : ReportJson.ObjectParser<Any?>, PayloadTransformer<Any, Any?>, ComponentFactory<Any?>, e_2<Preference>,
    Action, Consumer<Any?>, Mapper<Any?, Any?>,
    B_2, r0_2, i, c_2.b_2, l_2<Any?> {
    /**
     * The cast means any Preference that is not a ListPreference throws ClassCastException. Both
     * branches make the same call, so kind 5 and every other kind give the same summary.
     */
    override fun d(preference: Preference): CharSequence? {
        val listPreference = preference as ListPreference
        return when (kind) {
            5 -> listPreference.D()
            else -> listPreference.D()
        }
    }

    /**
     * Turns the zero-based position into one-based text for the tab: position 0 gives "1",
     * position 4 gives "5".
     */
    override fun f(tab: TabLayout.Tab, position: Int) {
        tab.b("${position + 1}")
    }

    /**
     * Logs the same debug line for every kind, with no input and no result.
     */
    override fun run() {
        Logging.logd("Impression store write success")
    }

    /**
     * Never yields a value: every call throws, so this role can only be used where the supplier is
     * not read.
     */
    override fun get(): Any? {
        throw IllegalStateException()
    }

    /**
     * A null value or one that is not a CampaignsResponse makes the cast throw before anything is
     * logged. With three messages the line reads "Successfully fetched 3 messages from backend".
     */
    override fun accept(value: Any?) {
        val response = value as CampaignsResponse
        val format = "Successfully fetched " + response.messages().size + " messages from backend"
        Logging.logi(format)
    }

    /**
     * Identity mapping: the float comes back unchanged.
     */
    override fun a(a: Float): Float = a

    // Encodes a linear component with the sRGB transfer curve.
    override fun g(a: Double): Double {
        // Works on the magnitude and restores the input's sign at the end, so the curve is
        // mirrored for negative inputs and -0.0 stays -0.0.
        var A = if (a < 0.0) -a else a
        val B: Double
        // At or above the threshold the power segment is used; below it only a division is done,
        // giving a straight line near zero.
        if (A >= 0.0031308049535603718) {
            A = Math.pow(A, 0.4166666666666667) - 0.05213270142180095
            B = 0.9478672985781991
        } else {
            B = 0.07739938080495357
        }
        // Examples: a = 0.001 is below the threshold, so the result is 0.001 / 0.0773994 ≈ 0.0129.
        // For a = -0.5, pow(0.5, 0.416667) ≈ 0.74915, minus 0.05213 gives 0.69702, divided by
        // 0.94787 gives 0.73535, and copySign makes it -0.73535. MultiRoleReader.g maps 0.73535
        // back to 0.5.
        return Math.copySign(A / B, a)
    }

    /**
     * Kind 2 serializes a crash report. Every other kind casts the value to Throwable?, does not
     * use it, and returns the same static field whatever the input.
     */
    override fun apply(value: Any): Any? {
        when (kind) {
            2 -> {
                val report = value as CrashReport
                // The report is encoded to a JSON string first, and that string is then converted
                // to UTF-8 bytes.
                return ReportJson.ENCODER.encode(report).toByteArray(Charset.forName("UTF-8"))
            }
            else -> {
                val error = value as Throwable?
                return io.reactivex.internal.operators.completable.b_2.a
            }
        }
    }

    /**
     * Every kind delegates to TransportRegistrar.c with the container unchanged.
     */
    override fun create(container: ComponentContainer): Any? {
        return TransportRegistrar.c(container)
    }

    /**
     * Kind 0 reads a BuildIdMapping and every other kind reads a BinaryImage. Both paths need the
     * reader to be positioned at the start of an object.
     */
    override fun parse(reader: JsonReader): Any? {
        when (kind) {
            0 -> {
                // The fields start as null so that, after the loop, a key that never appeared can
                // be told apart from one that was read.
                var arch: String? = null
                reader.beginObject()
                var libraryName: String? = null
                var buildId: String? = null
                while (reader.hasNext()) {
                    // If a key repeats, the last value read wins. Unknown keys fall to skipValue,
                    // so extra fields never stop the parse.
                    when (reader.nextName()) {
                        "libraryName" -> {
                            libraryName = reader.nextString()
                            if (libraryName == null) {
                                throw NullPointerException("Null libraryName")
                            }
                        }
                        "arch" -> {
                            arch = reader.nextString()
                            if (arch == null) {
                                throw NullPointerException("Null arch")
                            }
                        }
                        "buildId" -> {
                            buildId = reader.nextString()
                            if (buildId == null) {
                                throw NullPointerException("Null buildId")
                            }
                        }
                        else -> {
                            reader.skipValue()
                        }
                    }
                }
                // Consuming the closing brace leaves the reader just after this object, so the
                // caller can go on reading the enclosing JSON.
                reader.endObject()
                // The constructor takes arch first, even though the keys may arrive in any order.
                if (arch != null && libraryName != null && buildId != null) {
                    return BuildIdMapping(arch, libraryName, buildId)
                }
                // Each missing name is appended with a leading space, always in the order arch,
                // libraryName, buildId. With arch and buildId absent, " arch buildId" goes to
                // Strings.concat along with the prefix to form the message.
                val builder = StringBuilder()
                if (arch == null) builder.append(" arch")
                if (libraryName == null) builder.append(" libraryName")
                if (buildId == null) builder.append(" buildId")
                throw IllegalStateException(Strings.concat("Missing required properties:", builder))
            }
            else -> {
                reader.beginObject()
                var name: String? = null
                var uuid: String? = null
                // Zero is a valid address and size, so these defaults cannot show whether the key
                // was present. The presentFields bits below record that instead.
                var baseAddress = 0L
                var size = 0L
                // Bit 1: baseAddress read, bit 2: size read.
                var presentFields = 0
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "name" -> {
                            name = reader.nextString()
                            if (name == null) {
                                throw NullPointerException("Null name")
                            }
                        }
                        "size" -> {
                            size = reader.nextLong()
                            presentFields = presentFields or 2
                        }
                        "uuid" -> {
                            // uuid is optional: it stays null when the key is absent and is never
                            // checked before the result is built. The value is Base64 text decoded
                            // with flag 2, and the decoded bytes are read as UTF-8 text.
                            val bytes = Base64.decode(reader.nextString(), 2) // Base64.NO_WRAP
                            uuid = String(bytes, Charsets.UTF_8)
                        }
                        "baseAddress" -> {
                            baseAddress = reader.nextLong()
                            presentFields = presentFields or 1
                        }
                        else -> {
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()
                // Both bits set (1 or 2 = 3) means both numeric keys were read. If only size
                // arrived, presentFields is 2 and the message lists " baseAddress".
                if (presentFields == 3 && name != null) {
                    return BinaryImage(baseAddress, size, name, uuid)
                }
                val builder = StringBuilder()
                if ((presentFields and 1) == 0) builder.append(" baseAddress")
                if ((presentFields and 2) == 0) builder.append(" size")
                if (name == null) builder.append(" name")
                throw IllegalStateException(Strings.concat("Missing required properties:", builder))
            }
        }
    }

    companion object {
        /**
         * Adds the protobuf varint length of length to the other three counts. For example,
         * sumSizes(300, 10, 5, 1) = 2 + 10 + 5 + 1 = 18, because 300 needs two varint bytes.
         */
        @JvmStatic
        inline fun sumSizes(length: Int, startIndex: Int, count: Int, i: Int): Int =
            CodedOutputStream.computeUInt32SizeNoTag(length) + startIndex + count + i

        /**
         * The result is a new builder whose only content so far is value.
         */
        @JvmStatic
        inline fun newBuilderWith(value: String): StringBuilder = StringBuilder().append(value)
        /** A builder that starts with [value] (the DAOs' query prefix). */
        @JvmStatic
        fun newStringBuilder(value: String): StringBuilder = StringBuilder(value)
        /**
         * Builds prefix, number, suffix in that order: ("w=", 3, "px") gives "w=3px".
         */
        @JvmStatic
        inline fun newBuilderWithIntAndString(prefix: String, value: Int, suffix: String): StringBuilder =
            StringBuilder(prefix).append(value).append(suffix)
        /**
         * ("(", 1, ",", 2, ")") gives "(1,2)".
         */
        @JvmStatic
        inline fun newBuilderWithTwoIntsAndStrings(first: String, a: Int, middle: String, b: Int, last: String): StringBuilder =
            StringBuilder(first).append(a).append(middle).append(b).append(last)
        /**
         * The returned builder is empty. prefix and accessor are only passed to
         * kotlin.jvm.internal.l_2.e and are never appended.
         */
        @JvmStatic
        inline fun newBuilderChecked(prefix: String, accessor: String): StringBuilder {
            kotlin.jvm.internal.l_2.e(prefix, accessor)
            return StringBuilder()
        }
        /**
         * Passes all four arguments, unchanged and in the same order, to
         * ComposerOutlines.updateCompositeKeyHash, and adds no work of its own.
         */
        @JvmStatic
        inline fun setAndAddChild(i: Int, intState: k_2, value: Int, frame: Any) {
            // The key hash is remembered before it is applied. This order is kept in every call.
            composehelpers.ComposerOutlines.updateCompositeKeyHash(i, intState, value, frame)
        }
        /**
         * The tracker is flushed before the new start time is stored on frameInfo, and this order
         * must be kept.
         */
        @JvmStatic
        inline fun flushAndSetTime(frameInfo: FrameTracker.FrameInfo, startTimeNanos: Long) {
            frameInfo.tracker().flush()
            frameInfo.setStartTime(startTimeNanos)
        }

        /**
         * Passes the five values to Logging.verify one at a time, from a to e. If one call throws,
         * the values after it are not passed.
         */
        @JvmStatic
        inline fun checkAllNonNegative(a: Int, b: Int, c: Int, d: Int, e: Int) {
            Logging.verify(a); Logging.verify(b); Logging.verify(c); Logging.verify(d); Logging.verify(e)
        }

        /**
         * Wraps every item with Min and Width, then reads the width of the result of scope.b,
         * which gets the owner and its layout direction as its first argument. Each element must
         * be a layout l_2, or the cast throws ClassCastException. The other three intrinsic
         * helpers follow the same pattern; they differ only in Min or Max, Width or Height, the
         * RetryPolicy.of arguments and which dimension they read.
         */
        @JvmStatic
        inline fun minIntrinsicWidth(scope: H_2, owner: m_2, items: List<*>, height: Int): Int {
            // The list is sized to items.size up front, because exactly one wrapper is added for
            // each item. An empty list gives an empty wrapper list.
            val wrappers = ArrayList<androidx.compose.ui.layout.i>(items.size)
            var i = 0
            val size = items.size
            while (i < size) {
                val item = items[i] as androidx.compose.ui.layout.l_2
                wrappers.add(androidx.compose.ui.layout.i(item, n_2.Min, o_2.Width))
                i++
            }
            return scope.b(q_2(owner, owner.layoutDirection), wrappers, RetryPolicy.of(0, height, 7)).width
        }

        /**
         * ("a", "b", "c", "d") gives "abcd".
         */
        @JvmStatic
        inline fun concatFour(base: String, middleA: String, middleB: String, suffix: String): String =
            StringBuilder(base).append(middleA).append(middleB).append(suffix).toString()
        /**
         * Changes the caller's builder and returns its whole content, not just the appended part:
         * with sb holding "n=", value 4 and suffix ";" give "n=4;", and sb keeps that text.
         */
        @JvmStatic
        inline fun appendIntThenString(sb: StringBuilder, value: Int, suffix: String): String =
            sb.append(value).append(suffix).toString()
        /**
         * Like appendIntThenString but with a Long. The builder passed in is changed, not copied.
         */
        @JvmStatic
        inline fun appendLongThenString(sb: StringBuilder, value: Long, suffix: String): String =
            sb.append(value).append(suffix).toString()
        /**
         * Both strings are appended to the caller's builder, and the full accumulated text is
         * returned.
         */
        @JvmStatic
        inline fun appendTwoStrings(sb: StringBuilder, base: String, suffix: String): String =
            sb.append(base).append(suffix).toString()

        /**
         * Unlike the width variants, height goes in the first RetryPolicy.of slot, the third
         * argument is 13, and the height of the result is read.
         */
        @JvmStatic
        inline fun maxIntrinsicHeight(scope: H_2, owner: m_2, items: List<*>, height: Int): Int {
            val wrappers = ArrayList<androidx.compose.ui.layout.i>(items.size)
            var i = 0
            val size = items.size
            while (i < size) {
                val item = items[i] as androidx.compose.ui.layout.l_2
                wrappers.add(androidx.compose.ui.layout.i(item, n_2.Max, o_2.Height))
                i++
            }
            return scope.b(q_2(owner, owner.layoutDirection), wrappers, RetryPolicy.of(height, 0, 13)).height
        }

        /**
         * Same as minIntrinsicWidth except that items are wrapped with Max.
         */
        @JvmStatic
        inline fun maxIntrinsicWidth(scope: H_2, owner: m_2, items: List<*>, height: Int): Int {
            val wrappers = ArrayList<androidx.compose.ui.layout.i>(items.size)
            var i = 0
            val size = items.size
            while (i < size) {
                val item = items[i] as androidx.compose.ui.layout.l_2
                wrappers.add(androidx.compose.ui.layout.i(item, n_2.Max, o_2.Width))
                i++
            }
            return scope.b(q_2(owner, owner.layoutDirection), wrappers, RetryPolicy.of(0, height, 7)).width
        }

        /**
         * Same as maxIntrinsicHeight except that items are wrapped with Min.
         */
        @JvmStatic
        inline fun minIntrinsicHeight(scope: H_2, owner: m_2, items: List<*>, height: Int): Int {
            val wrappers = ArrayList<androidx.compose.ui.layout.i>(items.size)
            var i = 0
            val size = items.size
            while (i < size) {
                val item = items[i] as androidx.compose.ui.layout.l_2
                wrappers.add(androidx.compose.ui.layout.i(item, n_2.Min, o_2.Height))
                i++
            }
            return scope.b(q_2(owner, owner.layoutDirection), wrappers, RetryPolicy.of(height, 0, 13)).height
        }
    }
}
