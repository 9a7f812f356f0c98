/*
 * Implements many single-method callback interfaces on one class, so a single constructor
 * argument, kind, decides the behaviour of apply, create and run, while the other overrides ignore
 * it. The callbacks log values, parse a rollout assignment from JSON, filter campaign entries, map
 * lists and build components, and create shares one lazily built EntryRegistry across calls. The
 * companion object holds static helpers. Most forward drawing calls, where mask bits swap caller
 * arguments for fixed defaults. Others measure intrinsic sizes, concatenate strings, convert
 * between sp and dp using the font scale, and merge text styles.
 */
package app.dispatch

import android.os.Bundle
import android.text.TextUtils
import android.util.JsonReader
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import composehelpers.ComposerCalls
import androidx.compose.runtime.j_2
import androidx.compose.runtime.v_2
import androidx.compose.ui.graphics.I_2
import androidx.compose.ui.graphics.P_2
import androidx.compose.ui.graphics.X_2
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.graphics.t_2
import androidx.compose.ui.graphics.y_2
import androidx.compose.ui.h_2
import androidx.compose.ui.layout.l_2
import androidx.compose.ui.layout.m_2
import androidx.compose.ui.layout.q_2
import androidx.compose.ui.node.d0
import androidx.compose.ui.node.f0_2
import androidx.compose.ui.node.g0_2
import androidx.compose.ui.node.x_2
import androidx.compose.ui.text.E_2
import androidx.compose.ui.text.style.k_2
import androidx.compose.ui.text.z_2
import androidx.fragment.app.Fragment
import androidx.preference.ListPreference
import androidx.preference.Preference
import campaign.CampaignEntry
import com.google.android.gms.internal.measurement.a2_2
import registrars.TransportRegistrar
import components.ComponentContainer
import components.ComponentFactory
import drawing.BasicDrawScope
import drawing.DrawScope
import drawing.DrawStyle
import drawing.Fill
import drawing.PaintStyle
import fontscale.ConverterFactory
import J7.Function1
import geometry.Offset
import geometry.Rect
import geometry.Size
import io.reactivex.internal.operators.observable.i
import java.io.IOException
import app.callbacks.ReportJson
import logging.Logging
import mapping.Mapper
import policy.RetryPolicy
import reactive.Action
import reactive.Consumer
import reactive.Function
import reactive.Predicate
import rollout.RolloutAssignment
import rollout.RolloutVariant
import sizes.Sizes
import strings.Strings
import tasks.SuccessListener
import units.Density
import units.PackedOffset
import units.TextUnit
import units.UnitType
import androidx.work.impl.model.WorkSpec
import logging.logInfo
import logging.logDebug
import androidx.preference.D
import composehelpers.D
import composehelpers.L
import composehelpers.f
import units.fontScale
import androidx.compose.ui.node.v
import androidx.compose.ui.node.getWidth
import androidx.compose.ui.node.getHeight
import androidx.compose.ui.node.getLayoutDirection
import drawing.center
import drawing.size
import drawing.drawRoundRect
import drawing.drawArc
import drawing.drawCircle
import drawing.drawImage
import drawing.drawFilteredImage
import drawing.drawBrushLine
import drawing.drawLine
import drawing.drawBrushPath
import drawing.drawColorPath
import drawing.drawBrushRect
import drawing.drawColorRect
import drawing.drawBrushRoundRect
import components.getAll
import composehelpers.c
import composehelpers.j
import androidx.compose.ui.graphics.l

// One instance type serves many callbacks; kind selects the behaviour where they share a method.
class Dispatcher(@JvmField val kind: Int) :
    ComponentFactory<Any?>, ReportJson.ObjectParser<Any?>, Mapper,
    Preference.SummaryProvider<Preference>, SuccessListener, Action, Function, Consumer, Predicate, z_2 {

    /**
     * Overlap is decided entirely by Rect.overlaps; kind is not consulted.
     */
    override fun a(o1: Rect, o2: Rect): Boolean {
        return o1.overlaps(o2)
    }

    /**
     * The emitted value must be a Boolean or null: any other type fails the cast with
     * ClassCastException, and null is logged as the text "null".
     */
    override fun accept(flowable: Any?) {
        Logging.logInfo("App foreground rate limited ? : " + flowable as Boolean?)
    }

    /**
     * A non-list argument fails the cast. For kind 2, a null list gives null through the safe
     * call, and each element must be a WorkSpec.WorkInfoPojo or the map throws ClassCastException.
     * Every other kind hands the list to a2_2.y and then to i.
     */
    override fun apply(o1: Any): Any? {
        val list = o1 as List<*>?
        return when (kind) {
            2 -> list?.map { (it as WorkSpec.WorkInfoPojo).toWorkInfo() }
            else -> {
                a2_2.y(list, "source is null")
                i(list)
            }
        }
    }

    /**
     * Reads one JSON object into a RolloutAssignment.Builder and keys on field names, so the order
     * of fields does not matter. Unknown names at either level are skipped with skipValue, which
     * keeps the reader in step with the JSON. Whatever build() checks on the collected fields
     * decides the final result.
     */
    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any? {
        val builder = RolloutAssignment.Builder()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "parameterKey" -> {
                    val s2 = reader.nextString()
                    if (s2 == null) throw NullPointerException("Null parameterKey")
                    builder.parameterKey = s2
                }
                "templateVersion" -> {
                    builder.templateVersion = reader.nextLong()
                    // Bit 1 of setFlags records that templateVersion was read, since a plain long
                    // field cannot show whether it was ever set.
                    builder.setFlags = builder.setFlags or 1
                }
                "rolloutVariant" -> {
                    // s6 collects rolloutId and s7 collects variantId. Both start null so that a
                    // missing id can still be seen after the nested loop ends.
                    var s6: String? = null
                    var s7: String? = null
                    reader.beginObject()
                    while (reader.hasNext()) {
                        val n = reader.nextName()
                        if (n != "variantId") {
                            if (n != "rolloutId") {
                                reader.skipValue()
                            } else {
                                s6 = reader.nextString()
                                if (s6 == null) throw NullPointerException("Null rolloutId")
                            }
                        } else {
                            s7 = reader.nextString()
                            if (s7 == null) throw NullPointerException("Null variantId")
                        }
                    }
                    reader.endObject()
                    // Both ids are required. For example, a rolloutVariant holding only variantId
                    // reaches the else branch, appends " rolloutId", and throws
                    // IllegalStateException naming just that property.
                    if (s6 != null && s7 != null) {
                        builder.rolloutVariant = RolloutVariant(s6, s7)
                    } else {
                        val s8 = StringBuilder()
                        if (s6 == null) s8.append(" rolloutId")
                        if (s7 == null) s8.append(" variantId")
                        throw IllegalStateException(Strings.concat("Missing required properties:", s8))
                    }
                }
                "parameterValue" -> {
                    val s3 = reader.nextString()
                    if (s3 == null) throw NullPointerException("Null parameterValue")
                    builder.parameterValue = s3
                }
                else -> reader.skipValue()
            }
        }
        // Consuming the closing brace leaves the reader just past this object, ready for whatever
        // the caller reads next.
        reader.endObject()
        return builder.build()
    }

    /**
     * Kind 0 gathers every RegistryEntry in the container and pairs them with the shared registry.
     * Every other kind defers to TransportRegistrar.a.
     */
    override fun create(o1: ComponentContainer): Any? = when (kind) {
        0 -> {
            val set = o1.getAll(RegistryEntry::class.java)
            // Lazily created shared registry, double-checked under the class lock
            var registry = EntryRegistry.instance
            if (registry == null) {
                synchronized(EntryRegistry::class.java) {
                    // The instance is read again under the lock because another thread may have
                    // created it after the first check; without this re-read, two registries could
                    // be created and one overwritten.
                    registry = EntryRegistry.instance
                    if (registry == null) {
                        registry = EntryRegistry()
                        EntryRegistry.instance = registry
                    }
                }
            }
            // Every publisher built by kind 0 receives the same registry instance, so they all
            // share its state.
            EntryPublisher(set, registry)
        }
        else -> TransportRegistrar.a(o1)
    }

    /**
     * The cast means this provider works only with a ListPreference; any other Preference throws
     * ClassCastException.
     */
    override fun provideSummary(preference: Preference): CharSequence? = (preference as ListPreference).D()

    /**
     * The result must be a String or null; null is logged as "null".
     */
    override fun onSuccess(o1: Any?) {
        Logging.logInfo("Starting InAppMessaging runtime with Installation ID " + o1 as String?)
    }

    /**
     * Only kind 7 logs the rate-limiter message; every other kind, including 0, logs the cache
     * message.
     */
    override fun run() {
        if (kind == 7) {
            Logging.logDebug("Rate limiter client write success")
        } else {
            Logging.logDebug("Wrote to cache")
        }
    }

    /**
     * Keeps an entry only if both its name and its content text are non-empty. TextUtils.isEmpty
     * treats null as empty, so a null name or text also rejects the entry.
     */
    override fun test(o: Any): Boolean {
        val entry = o as CampaignEntry
        return !TextUtils.isEmpty(entry.name()) && !TextUtils.isEmpty(entry.content().text())
    }

    // In the helpers below, each set bit of mask selects the default for one argument.
    companion object {
        /**
         * Only mask bit 2 is checked, and it replaces l1 with 0L; all other arguments pass through
         * unchanged. A null scope throws NullPointerException.
         */
        @JvmStatic
        fun drawWithDefaults(
            d: DrawScope?,
            l: Long,
            l1: Long,
            l2: Long,
            s: Long,
            e: DrawStyle?,
            mask: Int
        ) {
            d!!.drawRoundRect(l, if (mask and 2 != 0) 0L else l1, l2, s, e)
        }

        /**
         * Mask bit 1 drops the key so the item is added without one. Content must be non-null
         * before it is wrapped by ComposerCalls.slot.
         */
        @JvmStatic
        fun addKeyedItem(
            lazyListScope: LazyGridScope?,
            key: String?,
            span: Any?,
            content: Any?,
            mask: Int
        ) {
            @Suppress("UNCHECKED_CAST")
            lazyListScope!!.item(if (mask and 1 != 0) null else key, span as (LazyGridItemSpanScope.() -> GridItemSpan)?, null, ComposerCalls.slot(content!!))
        }

        /**
         * Integer arithmetic multiplies before dividing, so precision is kept until the truncating
         * division. For example, (7, 3, 2, 1) gives 21 / 2 = 10, plus 1 = 11. A product past Int
         * range wraps around.
         */
        @JvmStatic
        fun scaleAndOffset(i1: Int, i2: Int, i3: Int, i4: Int): Int = i1 * i2 / i3 + i4

        /**
         * The three calls on j run in a fixed order, D, then L(i), then f, and f's result is
         * returned. A null j throws at the first call.
         */
        @JvmStatic
        fun composeValue(i: Int, j: j_2?): Any? {
            j!!.D()
            j.L(i)
            return j.f()
        }

        @JvmStatic
        fun getBundleValue(b: Bundle, k: String?, s1: String, valueName: String?, s: String?) = b[s]

        /**
         * String templates render a null fragment or suffix as "null".
         */
        @JvmStatic
        fun concatFragment(s: String, f: Fragment?, s1: String?): String = "$s${f}$s1"

        @JvmStatic
        fun concat3(a: String?, b: String?, c: String?): String = "${a}${b}${c}"

        /**
         * StringBuilder.append(String?) writes "null" for any null part, so the result always
         * holds five segments.
         */
        @JvmStatic
        fun concat5(a: String, b: String?, c: String?, d: String?, e: String?): String =
            StringBuilder(a).append(b).append(c).append(d).append(e).toString()

        /**
         * The caller's builder is changed in place. For example, "x" with 12 and ';' becomes
         * "x12;", and that text is returned.
         */
        @JvmStatic
        fun appendIntChar(sb: StringBuilder, i: Int, c: Char): String =
            sb.append(i).append(c).toString()

        /**
         * The message is built in the caller's builder and passed to v_2.j. Then
         * NullPointerException is thrown, so this never returns normally.
         */
        @JvmStatic
        fun appendAndFail(builder: StringBuilder, i1: Int, s: String?, s1: String?, s2: String?) {
            builder.append(i1)
            builder.append(s)
            builder.append(s1)
            builder.append(s2)
            v_2.j(builder.toString())
            throw NullPointerException()
        }

        /**
         * A null modifier starts from the empty Modifier. The weight is applied with fill set to
         * true.
         */
        @JvmStatic
        fun weightModifier(z0: RowScope, m: h_2?, f: Float): h_2 = with(z0) { (m ?: androidx.compose.ui.Modifier).weight(f, true) }

        /**
         * Wraps s in a max-height intrinsic measurable and builds constraints with
         * RetryPolicy.create(l1, 0, 13). It measures through node.v with the scope and its layout
         * direction, then returns the resulting height. The other three intrinsic helpers differ
         * only in Min or Max, Width or Height, and where the size goes in RetryPolicy.create.
         */
        @JvmStatic
        fun maxIntrinsicHeight(node: x_2, scope: m_2?, s: l_2?, l1: Int): Int {
            val intrinsic = d0(s, f0_2.Max, g0_2.Height)
            val l2 = RetryPolicy.create(l1, 0, 13)
            return node.v(q_2(scope!!, scope.getLayoutDirection()), intrinsic, l2).getHeight()
        }

        /**
         * For width, the given size is the second argument to RetryPolicy.create, and 7 is used
         * instead of 13.
         */
        @JvmStatic
        fun maxIntrinsicWidth(node: x_2, s: m_2, x: l_2, i: Int): Int {
            val l1 = d0(x, f0_2.Max, g0_2.Width)
            val l2 = RetryPolicy.create(0, i, 7)
            return node.v(q_2(s, s.getLayoutDirection()), l1, l2).getWidth()
        }

        @JvmStatic
        fun minIntrinsicHeight(node: x_2, s: m_2, x: l_2, i: Int): Int {
            val l1 = d0(x, f0_2.Min, g0_2.Height)
            val l2 = RetryPolicy.create(i, 0, 13)
            return node.v(q_2(s, s.getLayoutDirection()), l1, l2).getHeight()
        }

        @JvmStatic
        fun minIntrinsicWidth(node: x_2, s: m_2, x: l_2, i: Int): Int {
            val l1 = d0(x, f0_2.Min, g0_2.Width)
            val l2 = RetryPolicy.create(0, i, 7)
            return node.v(q_2(s, s.getLayoutDirection()), l1, l2).getWidth()
        }

        /**
         * There are four cases. If both styles are b_2, a new b_2 takes the incoming brush, and a
         * NaN alpha falls back to the current style's alpha. If only the incoming style is b_2, it
         * replaces the current one. If neither is b_2, incoming.d combines them. If only the
         * current style is b_2, it is kept unchanged.
         */
        @JvmStatic
        fun mergeTextStyle(other: k_2, incoming: k_2): k_2 {
            var result = other
            val incomingIsBrush = incoming is androidx.compose.ui.text.style.b_2
            if (incomingIsBrush && result is androidx.compose.ui.text.style.b_2) {
                val brushStyle = incoming as androidx.compose.ui.text.style.b_2
                // An unspecified (NaN) alpha falls back to the current style's alpha
                val fallback = androidx.compose.ui.text.style.l_2(result)
                val alpha = brushStyle.b
                val f = if (alpha.isNaN()) (fallback.invoke() as Number).toFloat() else alpha
                val brush: X_2 = brushStyle.a
                result = androidx.compose.ui.text.style.b_2(brush, f)
            } else if (incomingIsBrush && result !is androidx.compose.ui.text.style.b_2) {
                result = incoming
            } else if (incomingIsBrush || result !is androidx.compose.ui.text.style.b_2) {
                result = incoming.d(androidx.compose.ui.text.style.m_2(result))
            }
            return result
        }

        /**
         * Chaining with the empty Modifier returns the receiver itself, so no extra wrapper is
         * created.
         */
        @JvmStatic
        fun chainModifier(modifier: h_2, other: h_2): h_2 =
            if (other === androidx.compose.ui.Modifier) modifier else androidx.compose.ui.e_2(modifier, other)

        /**
         * A value failing the unit check throws IllegalStateException. Below a font scale of 1.03,
         * the result is linear. For example, at scale 1.0, 14 gives 14.0. From 1.03 up, the
         * converter from ConverterFactory.forScale is used if one exists, and otherwise the linear
         * product.
         */
        @JvmStatic
        fun spToDp(l: Long, density: Density): Float {
            if (!UnitType.matches(TextUnit.rawType(l), 4294967296L)) {
                throw IllegalStateException("Only Sp can convert to Px")
            }
            val table = ConverterFactory.table
            if (density.fontScale() >= 1.03f) {
                val converter = ConverterFactory.forScale(density.fontScale())
                val c = TextUnit.value(l)
                return if (converter == null) density.fontScale() * c else converter.convertSpToDp(c)
            }
            val c = TextUnit.value(l)
            return density.fontScale() * c
        }

        /**
         * This mirrors spToDp by dividing instead of multiplying, and the result is packed through
         * q_2.G. For example, at scale 1.0, 14f gives 14f. From scale 1.03 up, a converter is
         * preferred when forScale returns one.
         */
        @JvmStatic
        fun dpToSp(f: Float, density: Density): Long {
            val table = ConverterFactory.table
            if (!(density.fontScale() >= 1.03f)) {
                return androidx.compose.material.pullrefresh.q_2.G(f / density.fontScale(), 4294967296L)
            }
            val converter = ConverterFactory.forScale(density.fontScale())
            return androidx.compose.material.pullrefresh.q_2.G(
                if (converter != null) converter.convertDpToSp(f) else f / density.fontScale(),
                4294967296L
            )
        }

        // Size left over after moving the origin by the given offset
        @JvmStatic
        fun offsetSize(l: Long, l1: Long): Long =
            Sizes.of(Size.width(l) - Offset.x(l1), Size.height(l) - Offset.y(l1))

        /**
         * The modifier may be null and goes to scope.c as given, with a value built from E_2.j(1,
         * 1).
         */
        @JvmStatic
        fun animateItem(scope: androidx.compose.foundation.lazy.LazyItemScope, modifier: h_2?): h_2 {
            val j = E_2.j(1, 1)
            return scope.c(modifier, androidx.compose.animation.core.m_2.d(1, PackedOffset(j)))
        }

        @JvmStatic
        fun applyPath(target: t_2, path: P_2?) {
            target.l(path)
        }

        /**
         * Only mask bit 0x40 is checked, and it forces the float just before style to 1.0f; style
         * is passed as given.
         */
        @JvmStatic
        fun drawArcWithDefaults(
            d: DrawScope,
            l: Long,
            f: Float,
            f1: Float,
            l1: Long,
            l2: Long,
            f2: Float,
            style: PaintStyle?,
            mask: Int
        ) {
            d.drawArc(l, f, f1, l1, l2, if (mask and 0x40 != 0) 1.0f else f2, style)
        }

        /**
         * Mask bit 4 centres the circle on the draw scope's center instead of l1. Bit 0x10
         * replaces style with Fill.
         */
        @JvmStatic
        fun drawCircleWithDefaults(d: DrawScope, l: Long, f: Float, l1: Long, style: DrawStyle?, mask: Int) {
            d.drawCircle(
                l,
                f,
                if (mask and 4 != 0) d.center() else l1,
                if (mask and 0x10 != 0) Fill.INSTANCE else style
            )
        }

        /**
         * Both offsets are fixed at 0L. Mask bit 0x10 makes the destination size equal to the
         * source size l, and 0x20 sets alpha to 1.0f. Without bit 0x40 the style argument is null,
         * and with it the style is Fill. Bits 0x100 and 0x200 pick the fixed values 3 and 1 for
         * the last two arguments.
         */
        @JvmStatic
        fun drawImageWithDefaults(
            d: DrawScope,
            image: I_2?,
            l: Long,
            l1: Long,
            f: Float,
            colorFilter: y_2?,
            i1: Int,
            mask: Int
        ) {
            d.drawImage(
                image,
                0L,
                l,
                0L,
                if (mask and 0x10 != 0) l else l1,
                if (mask and 0x20 != 0) 1.0f else f,
                if (mask and 0x40 != 0) Fill.INSTANCE else null,
                colorFilter,
                if (mask and 0x100 != 0) 3 else 0,
                if (mask and 0x200 != 0) 1 else i1
            )
        }

        /**
         * The style is always Fill, and the image and filter are passed through unchanged.
         */
        @JvmStatic
        fun drawImageFilled(b: BasicDrawScope, image: I_2?, colorFilter: y_2?) {
            b.drawFilteredImage(image, Fill.INSTANCE, colorFilter)
        }

        /**
         * Only mask bit 0x40 is read, and it replaces f1 with 1.0f.
         */
        @JvmStatic
        fun drawBrushLineWithDefaults(
            b: BasicDrawScope,
            brush: r_2?,
            l: Long,
            l1: Long,
            f: Float,
            f1: Float,
            mask: Int
        ) {
            b.drawBrushLine(brush, l, l1, f, if (mask and 0x40 != 0) 1.0f else f1)
        }

        /**
         * Only mask bit 0x10 is read, and it replaces i1 with 0.
         */
        @JvmStatic
        fun drawLineWithDefaults(d: DrawScope, l: Long, l1: Long, l2: Long, f: Float, i1: Int, mask: Int) {
            d.drawLine(l, l1, l2, f, if (mask and 0x10 != 0) 0 else i1)
        }

        /**
         * Bit 4 sets alpha to 1.0f and bit 8 sets style to Fill. The last argument comes only from
         * bit 0x20: 3 when it is set and 0 otherwise.
         */
        @JvmStatic
        fun drawBrushPathWithDefaults(
            d: DrawScope,
            path: P_2?,
            brush: r_2?,
            f: Float,
            style: PaintStyle?,
            mask: Int
        ) {
            d.drawBrushPath(
                path,
                brush,
                if (mask and 4 != 0) 1.0f else f,
                if (mask and 8 != 0) Fill.INSTANCE else style,
                if (mask and 0x20 != 0) 3 else 0
            )
        }

        /**
         * Same defaults as the brush version for bits 4 and 8, without the final mode argument.
         */
        @JvmStatic
        fun drawColorPathWithDefaults(d: DrawScope, path: P_2?, l: Long, f: Float, style: PaintStyle?, mask: Int) {
            d.drawColorPath(
                path,
                l,
                if (mask and 4 != 0) 1.0f else f,
                if (mask and 8 != 0) Fill.INSTANCE else style
            )
        }

        /**
         * topLeft is resolved before the size, so with bit 4 the defaulted size fills the rest of
         * the drawing from that origin. For example, a 100×50 area with topLeft (10, 5) gives
         * 90×45. Bit 8 sets alpha to 1.0f, and bit 0x10 sets style to Fill.
         */
        @JvmStatic
        fun drawBrushRectWithDefaults(
            d: DrawScope,
            brush: r_2?,
            l: Long,
            l1: Long,
            f: Float,
            style: DrawStyle?,
            mask: Int
        ) {
            var topLeft = l
            if (mask and 2 != 0) {
                topLeft = 0L
            }
            d.drawBrushRect(
                brush,
                topLeft,
                if (mask and 4 != 0) offsetSize(d.size(), topLeft) else l1,
                if (mask and 8 != 0) 1.0f else f,
                if (mask and 0x10 != 0) Fill.INSTANCE else style
            )
        }

        /**
         * The origin is always 0L, so a size defaulted by bit 4 is the whole drawing area. The
         * style is always Fill. Bit 0x20 drops the color filter, and bit 0x40 picks 3 over 0 for
         * the last argument.
         */
        @JvmStatic
        fun drawColorRectWithDefaults(d: DrawScope, l: Long, l1: Long, f: Float, colorFilter: y_2?, mask: Int) {
            d.drawColorRect(
                l,
                0L,
                if (mask and 4 != 0) offsetSize(d.size(), 0L) else l1,
                if (mask and 8 != 0) 1.0f else f,
                Fill.INSTANCE,
                if (mask and 0x20 != 0) null else colorFilter,
                if (mask and 0x40 != 0) 3 else 0
            )
        }

        /**
         * Alpha is fixed at 1.0f and the corner value l2 always comes from the caller. Bits 2 and
         * 4 default the origin and size as in drawBrushRectWithDefaults, and bit 0x20 sets style
         * to Fill.
         */
        @JvmStatic
        fun drawBrushRoundRectWithDefaults(
            b: BasicDrawScope,
            brush: r_2?,
            l: Long,
            l1: Long,
            l2: Long,
            style: DrawStyle?,
            mask: Int
        ) {
            var topLeft = l
            if (mask and 2 != 0) {
                topLeft = 0L
            }
            b.drawBrushRoundRect(
                brush,
                topLeft,
                if (mask and 4 != 0) offsetSize(b.size(), topLeft) else l1,
                l2,
                1.0f,
                if (mask and 0x20 != 0) Fill.INSTANCE else style
            )
        }
    }
}
