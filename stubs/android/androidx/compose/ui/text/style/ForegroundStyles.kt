/*
 * Stand-ins for ui-text's internal TextForegroundStyle (k_2) and its brush form BrushStyle (b_2),
 * under the minified names the merged app dispatcher (app.dispatch.Dispatcher) uses to merge two
 * styles; the served classes are internal to ui-text. d is takeOrElse (a brush style is always
 * specified, so it keeps itself); l_2(style) reads the style's alpha and m_2(style) answers the style,
 * the two fallbacks the merge passes on.
 */
package androidx.compose.ui.text.style

import androidx.compose.ui.graphics.ShaderBrush

interface k_2 {
    val alpha: Float

    fun d(other: () -> k_2): k_2
}

/** A brush foreground: a = the shader brush, b = its alpha (NaN when unspecified). */
class b_2(@JvmField val a: ShaderBrush, @JvmField val b: Float) : k_2 {
    override val alpha: Float get() = b

    override fun d(other: () -> k_2): k_2 = this
}

/** The alpha of a style, read when the merge needs it. */
class l_2(private val style: k_2) : () -> Float {
    override fun invoke(): Float = style.alpha
}

/** A style as the fallback of d (takeOrElse). */
class m_2(private val style: k_2) : () -> k_2 {
    override fun invoke(): k_2 = style
}
