/*
 * Groups many single-method callback interfaces in one class, where the kind value picks the
 * behavior in the logging, mapping, predicate and continuation methods, and methods without a kind
 * switch act the same for every instance. The companion holds stateless helpers for density unit
 * conversion, packed size values, string building and composer calls, some of them exposed again
 * under extra names that only forward. The JSON parser reads one thread record, tracks which
 * required fields it has seen, and reports every missing one in a single error.
 */
package app.callbacks

import android.util.JsonReader
import android.util.Log
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.v_2
import androidx.compose.ui.graphics.colorspace.i
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.h_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.text.input.P_2
import androidx.compose.ui.text.input.Q
import androidx.compose.ui.text.z_2
import androidx.lifecycle.d0
import androidx.lifecycle.g0_2
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import registrars.SessionsComponentFactories as FirebaseSessionsRegistrar
import components.ComponentContainer
import components.ComponentFactory
import creation.CreationExtras
import functions.SingleArgFunction
import geometry.Bounds
import geometry.OffsetValues
import geometry.SizeValues
import inapp.CampaignsResponse
import injection.InjectionContext
import java.io.IOException
import kotlin.reflect.KClass
import messages.CampaignMessage
import packing.DpSizePacker
import reactive.FlowableSource
import reactive.Maybe
import report.ThreadData
import rx.RxConsumer
import rx.RxFunction
import rx.RxPredicate
import sizing.SizePacker
import tasks.SuccessContinuation
import tasks.TaskUtils
import strings.Strings
import units.DensityScope
import units.DpSizeValues
import units.TextUnitTypes
import units.TextUnitValues
import util.Helpers
import inapp.messagesList
import units.dpToPx
import units.pxToDp
import units.spToDp
import geometry.center
import androidx.preference.D
import com.google.android.material.tabs.b
import androidx.compose.animation.core.b

class MultiCallback(val kind: Int) :
    ReportJson.ObjectParser<Any?>,
    SuccessContinuation,
    androidx.preference.e_2<Preference>,
    RxConsumer,
    RxFunction,
    RxPredicate,
    i,
    z_2,
    Q,
    FlowableSource,
    com.google.android.material.tabs.c_2.b_2,
    ComponentFactory<Any?> {

    /**
     * The injection-context constructor ignores its argument and sets kind to 27, which matches no
     * explicit case here, so each kind switch takes its else branch, for example the cache read
     * warning in accept.
     */
    constructor(context: InjectionContext) : this(27)

    override fun accept(t: Any?) {
        // Kind 4 ignores t. Kind 6 casts t to String and every other kind casts it to Throwable,
        // so a value of the wrong type throws at the cast.
        when (kind) {
            4 -> Log.e("FIAM.Headless", "Impression store write failure")
            6 -> Helpers.logDebug("Event Triggered: " + (t as String))
            8 -> Helpers.logWarning("Cache write error: " + (t as Throwable).message)
            else -> Helpers.logWarning("Cache read error: " + (t as Throwable).message)
        }
    }

    override fun apply(t: Any): Any? {
        when (kind) {
            // Kind 5 unwraps a campaigns response into its message list. Every other kind treats t
            // as a campaign message and checks whether it can be displayed.
            5 -> return (t as CampaignsResponse).messagesList()
            else -> {
                val message = t as CampaignMessage
                // An external helper maps the content's details case to an int code, and only
                // codes 0 to 3 count as displayable.
                val displayType = androidx.datastore.preferences.g_2.b(message.content().detailsCase())
                return if (displayType != 0 && displayType != 1 && displayType != 2 && displayType != 3) {
                    Helpers.logDebug("Filtering non-displayable message")
                    // In place of Maybe.just(message) this returns a fixed instance from the
                    // reactive library, which the log line marks as filtering the message out.
                    io.reactivex.internal.operators.maybe.d_2.a
                } else {
                    Maybe.just(message)
                }
            }
        }
    }

    override fun test(t: Any): Boolean {
        // t must be a Boolean. Both branches negate it, so the predicate passes false and rejects
        // true.
        val b = t as Boolean
        when (kind) {
            7 -> return !b
            else -> return !b
        }
    }

    override fun then(t: Any?): Task<*> {
        // Both branches ignore the input and return a task that has already completed with a null
        // result.
        when (kind) {
            1 -> {
                return TaskUtils.forResult(null)
            }
            else -> {
                return TaskUtils.forResult(null)
            }
        }
    }

    companion object {
        @JvmStatic
        fun testElement(element: androidx.compose.ui.Modifier.Element, predicate: SingleArgFunction): Boolean {
            return predicate.invoke(element) as Boolean
        }

        @JvmStatic
        fun createViewModel(factory: g0_2.b_2, modelClass: KClass<*>, extras: CreationExtras): d0 {
            return factory.c(Helpers.javaClassOf(modelClass), extras)
        }

        @JvmStatic
        fun isFinished(animation: androidx.compose.animation.core.h_2, playTime: Long): Boolean {
            // Equality counts as finished: a playTime equal to what b() returns gives true.
            return playTime >= animation.b()
        }

        @JvmStatic
        fun roundToPx(f: Float, density: DensityScope): Int {
            val px = density.dpToPx(f)
            // Positive and negative infinity both map to Int.MAX_VALUE. Finite values go through
            // Math.round, which rounds halves up, so 2.5 px becomes 3 and -2.5 px becomes -2.
            return if (java.lang.Float.isInfinite(px)) Int.MAX_VALUE else Math.round(px)
        }

        // 9205357640488583168L marks an unspecified size and is passed through unchanged.
        @JvmStatic
        fun toDpSize(size: Long, density: DensityScope): Long {
            // The unspecified marker is compared first, so it is never unpacked as real
            // dimensions. Any other value has its width and height converted from px to dp one by
            // one and packed again.
            return if (size != 9205357640488583168L) {
                DpSizePacker.pack(density.pxToDp(SizeValues.width(size)), density.pxToDp(SizeValues.height(size)))
            } else {
                9205357640488583168L
            }
        }

        @Throws(IllegalStateException::class)
        @JvmStatic
        fun spToPx(value: Long, density: DensityScope): Float {
            // Only values whose unit type matches the one constant checked here get through, and
            // anything else throws before conversion. The value is converted in two steps, sp to
            // dp and then dp to px.
            if (!TextUnitTypes.matches(TextUnitValues.type(value), 4294967296L)) {
                throw IllegalStateException("Only Sp can convert to Px")
            }
            return density.dpToPx(density.spToDp(value))
        }

        @JvmStatic
        fun toSize(dpSize: Long, density: DensityScope): Long {
            // This is the reverse of toDpSize: dp dimensions are scaled to px and packed again,
            // and the same marker passes through.
            return if (dpSize != 9205357640488583168L) {
                SizePacker.pack(density.dpToPx(DpSizeValues.width(dpSize)), density.dpToPx(DpSizeValues.height(dpSize)))
            } else {
                9205357640488583168L
            }
        }

        @JvmStatic
        fun hashStep(list: List<*>, i1: Int, i2: Int): Int {
            // For a list hash of 10 with i1 = 3 and i2 = 31 the result is (10 + 3) * 31 = 403. Int
            // overflow wraps silently.
            return (list.hashCode() + i1) * i2
        }

        @JvmStatic
        fun rememberColor(color: Long, composer: j_2): androidx.compose.runtime.State<x_2> {
            val state = v_2.g(x_2(color.toULong()), composer)
            // The state is created through the composer before the replace group is closed. The
            // caller must already have opened that group, or the composer's group nesting falls
            // out of step.
            composer.endReplaceGroup()
            return state
        }

        @JvmStatic
        fun joinInts(i1: Int, i2: Int, s: String, s1: String): String {
            // Produces s + i1 + s1 + i2, so (3, 4, "w=", "x") gives "w=3x4".
            return StringBuilder(s).append(i1).append(s1).append(i2).toString()
        }

        @JvmStatic
        fun appendFloatChar(builder: StringBuilder, f: Float, c: Char): String {
            // Appends to the caller's builder in place, so the returned string also holds whatever
            // the builder contained before.
            builder.append(f)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun concat(s: String, s1: String, s2: String, s3: String, s4: String): StringBuilder {
            return StringBuilder(s).append(s1).append(s2).append(s3).append(s4)
        }

        @JvmStatic
        fun startKeyedGroup(i1: Int, composer: j_2, i2: Int, setter: Any) {
            composehelpers.ComposerOutlines.updateCompositeKeyHash(i1, composer, i2, setter)
        }

        /** [startKeyedGroup] under the other names the decompiled screens call it by. */
        @JvmStatic
        fun setCompositeKeyHash(i1: Int, composer: j_2, i2: Int, setter: Any) = startKeyedGroup(i1, composer, i2, setter)
        @JvmStatic
        fun updateCompositeKeyHash(i1: Int, composer: j_2, i2: Int, setter: Any) = startKeyedGroup(i1, composer, i2, setter)
        @JvmStatic
        fun applyCompositeKeyHash(i1: Int, composer: j_2, i2: Int, setter: Any) = startKeyedGroup(i1, composer, i2, setter)

        @JvmStatic
        fun layoutModifier(modifier: h_2): h_2 {
            return composehelpers.ComposerOutlines.columnWeight(modifier)
        }

        /** [layoutModifier] under the other names the decompiled screens call it by. */
        @JvmStatic
        fun fillRemaining(modifier: h_2): h_2 = layoutModifier(modifier)
        @JvmStatic
        fun adjustModifier(modifier: h_2): h_2 = layoutModifier(modifier)
        @JvmStatic
        fun applyHorizontalPadding(modifier: h_2): h_2 = layoutModifier(modifier)
        @JvmStatic
        fun insetsPadding(modifier: h_2): h_2 = layoutModifier(modifier)
    }

    override fun a(textBounds: Bounds, rect: Bounds): Boolean {
        // Only the center point is tested. It must lie inside rect, inclusive on left and top and
        // exclusive on right and bottom. For a rect spanning x 0 to 10, centers at x 0 and 9.9
        // pass and x 10 fails.
        val center = textBounds.center()
        return (OffsetValues.x(center) >= rect.left &&
            OffsetValues.x(center) < rect.right &&
            OffsetValues.y(center) >= rect.top &&
            OffsetValues.y(center) < rect.bottom)
    }

    override fun g(d: Double): Double {
        return d;
    }

    override fun h(text: androidx.compose.ui.text.b_2): P_2 {
        return P_2(text, androidx.compose.ui.text.input.z_2.a_2.a);
    }

    override fun create(container: ComponentContainer): Any? {
        return FirebaseSessionsRegistrar.d(container)
    }

    override fun f(tab: TabLayout.Tab, position: Int) {
        // Tabs are labeled by one-based position, so position 0 shows "1".
        tab.b((position + 1).toString())
    }

    override fun d(preference: Preference): CharSequence? {
        // The preference must be a ListPreference or the cast throws. The summary is whatever its
        // D() returns.
        val it = preference as ListPreference
        return it.D()
    }

    // Never emits anything.
    override fun subscribe(emitter: io.reactivex.FlowableEmitter<Any?>) {
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any? {
        reader.beginObject()
        var str: String? = null
        var c: List<*>? = null
        var c2: Byte = 0
        var importance: Int = 0
        while (reader.hasNext()) {
            val nextName = reader.nextName()
            when (nextName) {
                "frames" -> {
                    c = CrashReportJson.parseArray(reader, ParserCallback(1))
                    if (c == null) {
                        throw NullPointerException("Null frames")
                    }
                }
                "name" -> {
                    str = reader.nextString()
                    if (str == null) {
                        throw NullPointerException("Null name")
                    }
                }
                "importance" -> {
                    importance = reader.nextInt()
                    // The bit records that importance was present, because 0 is also a valid
                    // importance and cannot mean absent.
                    c2 = (c2.toInt() or 1).toByte()
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // If any of the three fields is missing, the error names every absent one in the order
        // name, importance, frames, so an object holding only name reports importance and frames.
        if (c2.toInt() == 1 && str != null && c != null) {
            return ThreadData(importance, str, c)
        }
        val sb = StringBuilder()
        if (str == null) {
            sb.append(" name")
        }
        if (c2.toInt() and 1 == 0) {
            sb.append(" importance")
        }
        if (c == null) {
            sb.append(" frames")
        }
        throw IllegalStateException(Strings.concat("Missing required properties:", sb))
    }
}
