/*
 * One instance serves eight interfaces, and kind picks a branch only inside apply, accept, create
 * and parse; g, d and a behave the same for every kind. parse turns a JSON object with a filename
 * and Base64 contents into a ReportFile, and passes any other kind to ReportJson.parseEntry. g
 * reverses the curve of MultiRoleHandler.g. The companion holds stateless inline helpers:
 * single-item intrinsic-size measurement, hash-mixing steps, string concatenation and item
 * forwarding to a C_2 scope.
 */
package app.callbacks

import android.util.Base64
import android.util.JsonReader
import android.util.Log
import androidx.compose.foundation.lazy.C_2
import composehelpers.ComposerCalls
import androidx.compose.ui.graphics.colorspace.i
import androidx.compose.ui.layout.N_2
import androidx.compose.ui.layout.O_2
import androidx.compose.ui.layout.l_2
import androidx.compose.ui.layout.q_2
import androidx.compose.ui.layout.w_2
import androidx.compose.ui.node.L_2
import androidx.preference.Preference
import campaigns.CampaignsEnvelope
import campaigns.CampaignsResponse
import com.google.android.gms.internal.play_billing.B1_2
import com.google.android.material.textfield.TextInputLayout
import registrars.TransportRegistrar
import registrars.FirebaseSessionsRegistrar
import components.ComponentContainer
import components.ComponentFactory
import functions.Consumer
import functions.Mapper
import hashing.LongHashing
import logging.Logging
import policies.RetryPolicy
import report.ReportFile
import app.navigation.ThemeSettings
import strings.Strings
import transport.PayloadTransformer
import java.io.Serializable
import kotlin.math.absoluteValue
import androidx.preference.c_2
import androidx.compose.ui.layout.v

// [kind] selects which of the implemented callback roles an instance plays.
class MultiRoleReader(
    @JvmField val kind: Int
) : ReportJson.ObjectParser<Any?>, ComponentFactory<Any?>, c_2, Consumer<Any?>,
    Mapper<Any?, Any?>, i, androidx.concurrent.futures.b_2.c_2<Any?>, PayloadTransformer<Any, Any?> {
    /**
     * Kind 6 unwraps an envelope into its content. Every other kind passes a byte array through as
     * it is, and any other type throws ClassCastException.
     */
    override fun apply(value: Any): Any? =
        when (kind) {
            6 -> (value as CampaignsEnvelope).content()
            else -> value as ByteArray?
        }

    // Decodes an sRGB-encoded component to linear.
    override fun g(a: Double): Double {
        // Like the encoder, it works on the magnitude and copies the input's sign back onto the
        // result.
        val A: Double = a.absoluteValue
        // Examples: 0.73535 is above the threshold, 0.94787 × 0.73535 + 0.05213 ≈ 0.74915, and
        // 0.74915^2.4 ≈ 0.5, which undoes MultiRoleHandler.g. 0.02 is below it, giving 0.02 ×
        // 0.0773994 ≈ 0.00155.
        return Math.copySign(
            if (A >= 0.04045) Math.pow(0.9478672985781991 * A + 0.05213270142180095, 2.4) else A * 0.07739938080495357,
            a
        )
    }

    /**
     * The preference argument is ignored. A null or non-String value makes the cast throw before
     * setTheme runs.
     */
    override fun d(preference: Preference, value: Serializable?) {
        ThemeSettings.setTheme(value as String)
    }

    /**
     * Hands a new IllegalStateException to completer.b every time, so this role never produces a
     * real result.
     */
    override fun a(completer: androidx.concurrent.futures.b_2.a_2<Any?>): Any? {
        completer.b(
            IllegalStateException(
                "Expedited WorkRequests require a ListenableWorker to provide an implementation for" +
                        "`getForegroundInfoAsync()`"
            )
        )
        // The returned label is the same on every call.
        return "default failing getForegroundInfoAsync"
    }

    /**
     * Kinds 5 and 9 log a fixed line and ignore the value. Kinds 7, 8 and all others require a
     * non-null Throwable; its message may still be null, which logs as "null".
     */
    override fun accept(value: Any?) {
        when (kind) {
            5 -> {
                val e = value as Throwable?
                Log.e("FIAM.Headless", "Rate limiter client write failure")
            }
            7 -> Logging.logw("Service fetch error: " + (value as Throwable).message)
            8 -> Logging.logw("Impression store read fail: " + (value as Throwable).message)
            9 -> {
                val response = value as CampaignsResponse?
                Logging.logd("Fetched from cache")
            }
            else -> Logging.logw("Impressions store read fail: " + (value as Throwable).message)
        }
    }

    /**
     * Kind 2 uses TransportRegistrar.b, kind 28 uses FirebaseSessionsRegistrar.f, and every other
     * kind falls back to FirebaseSessionsRegistrar.a.
     */
    override fun create(container: ComponentContainer): Any? =
        when (kind) {
            2 -> TransportRegistrar.b(container)
            28 -> FirebaseSessionsRegistrar.f(container)
            else -> FirebaseSessionsRegistrar.a(container)
        }

    override fun parse(reader: JsonReader): Any? {
        when (kind) {
            0 -> {
                reader.beginObject()
                var filename: String? = null
                var contents: ByteArray? = null
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "filename" -> {
                            filename = reader.nextString()
                            if (filename == null) {
                                throw NullPointerException("Null filename")
                            }
                        }
                        "contents" -> {
                            // The text is Base64 decoded with flag 2. Malformed Base64 makes
                            // decode throw IllegalArgumentException, and a repeated key keeps the
                            // last value.
                            contents = Base64.decode(reader.nextString(), 2) ?: throw NullPointerException("Null contents") // Base64.NO_WRAP
                        }
                        else -> {
                            reader.skipValue()
                        }
                    }
                }
                // Consuming the closing brace before the checks leaves the reader after the
                // object, even when the method then throws.
                reader.endObject()
                if (filename != null && contents != null) {
                    return ReportFile(filename, contents)
                }
                // With both keys absent, " filename contents" goes to Strings.concat along with
                // the prefix.
                val sb = StringBuilder()
                if (filename == null) sb.append(" filename")
                if (contents == null) sb.append(" contents")
                throw IllegalStateException(Strings.concat("Missing required properties:", sb))
            }
            else -> return ReportJson.parseEntry(reader)
        }
    }

    companion object {
        /**
         * Wraps a single item with Max and Width and reads the width of the result of scope.v,
         * with height in the second RetryPolicy.of slot. The other three single-item helpers
         * change only Min or Max, the dimension and the slot order.
         */
        @JvmStatic
        inline fun maxIntrinsicWidth(scope: w_2, owner: L_2, item: l_2, height: Int): Int {
            val itemWrapper = androidx.compose.ui.layout.L_2(item, N_2.Max, O_2.Width)
            return scope.v(
                q_2(owner, owner.layoutDirection),
                itemWrapper,
                RetryPolicy.of(0, height, 7)
            ).width
        }

        @JvmStatic
        inline fun minIntrinsicWidth(scope: w_2, owner: L_2, item: l_2, height: Int): Int {
            val itemWrapper = androidx.compose.ui.layout.L_2(item, N_2.Min, O_2.Width)
            return scope.v(
                q_2(owner, owner.layoutDirection),
                itemWrapper,
                RetryPolicy.of(0, height, 7)
            ).width
        }

        @JvmStatic
        inline fun minIntrinsicHeight(scope: w_2, owner: L_2, item: l_2, width: Int): Int {
            val itemWrapper = androidx.compose.ui.layout.L_2(item, N_2.Min, O_2.Height)
            return scope.v(
                q_2(owner, owner.layoutDirection),
                itemWrapper,
                RetryPolicy.of(width, 0, 13)
            ).height
        }

        /**
         * Int arithmetic wraps on overflow. For "a", whose hashCode is 97, with receiver 0 and
         * prime 31, the result is 3007.
         */
        @JvmStatic
        inline fun hashString(receiver: Int, prime: Int, item: String): Int =
            (item.hashCode() + receiver) * prime

        @JvmStatic
        inline fun concatWithInt(base: String, value: Int, suffix: String): String =
            StringBuilder(base).append(value).append(suffix).toString()

        /**
         * ("id=", 5L) gives "id=5".
         */
        @JvmStatic
        inline fun concatWithLong(base: String, value: Long): String =
            StringBuilder(base).append(value).toString()

        /**
         * Uses the float's canonical bit pattern, so 0.0f and -0.0f hash differently. For 1.0f
         * (bits 1065353216), receiver 0 and prime 31, the product overflows to -1333788672.
         */
        @JvmStatic
        inline fun hashFloat(item: Float, receiver: Int, prime: Int): Int =
            (item.toBits() + receiver) * prime

        @JvmStatic
        inline fun concat(base: String, suffix: String): String =
            base + suffix

        @JvmStatic
        inline fun concatThree(base: String, middle: String, suffix: String): String =
            StringBuilder(base).append(middle).append(suffix).toString()

        /**
         * Changes the caller's builder and returns its full text, ending with suffix.
         */
        @JvmStatic
        inline fun appendStringAndChar(sb: StringBuilder, value: String, suffix: Char): String =
            sb.append(value).append(suffix).toString()

        /**
         * Integer division truncates toward zero, and the product can overflow before it. For (7,
         * 3, 2, 1, 5): 21 / 2 = 10, plus 1 gives 11, and max(11, 5) is 11. For value 1 the result
         * is lifted to the floor, 5. A denominator of 0 throws ArithmeticException.
         */
        @JvmStatic
        inline fun clampedScale(value: Int, numerator: Int, denominator: Int, bias: Int, min: Int): Int =
            maxOf(value * numerator / denominator + bias, min)

        @JvmStatic
        inline fun hashThree(a: Int, b: Int, c: Int): Int =
            B1_2.f(a) + b + c

        /**
         * Appends the four pieces in order and returns nothing, so the caller reads the builder
         * afterwards.
         */
        @JvmStatic
        inline fun appendFields(sb: StringBuilder, first: Int, second: String, startComma: String, endComma: String) {
            sb.append(first)
            sb.append(second)
            sb.append(startComma)
            sb.append(endComma)
        }

        /**
         * The same mixing step as hashString, with LongHashing.hash of item in place of a string
         * hash.
         */
        @JvmStatic
        inline fun hashLong(receiver: Int, prime: Int, item: Long): Int =
            (LongHashing.hash(item) + receiver) * prime

        /**
         * If bit 1 of bitMask is set, null is passed instead of arg. The second argument is always
         * null, and options is wrapped by ComposerCalls.slot.
         */
        @JvmStatic
        inline fun item(scope: C_2, arg: Any?, options: Any, bitMask: Int) {
            scope.item(
                if ((bitMask and 1) != 0) null else arg,
                null, ComposerCalls.slot(options)
            )
        }

        /**
         * If bit 2 of bitMask is set, the item lambda is dropped and null is passed. The third
         * lambda always returns null, whatever the index.
         */
        @JvmStatic
        inline fun callWithOptionalLambda(scope: C_2, count: Int, noinline item: ((Int) -> Any)?, content: Any, bitMask: Int) {
            scope.items(
                count,
                if ((bitMask and 2) != 0) null else item,
                { null },
                ComposerCalls.slot(content)
            )
        }

        /**
         * Same as minIntrinsicHeight except that the item is wrapped with Max.
         */
        @JvmStatic
        inline fun maxIntrinsicHeight(scope: w_2, owner: L_2, item: l_2, width: Int): Int {
            val itemWrapper = androidx.compose.ui.layout.L_2(item, N_2.Max, O_2.Height)
            return scope.v(
                q_2(owner, owner.layoutDirection),
                itemWrapper,
                RetryPolicy.of(width, 0, 13)
            ).height
        }
    }
}
