/*
 * Stand-in for the ui-text FontWeight companion under its minified name C_2, as the decompiled
 * texts read its weights: G is Medium, H Bold and I SemiBold.
 */
package androidx.compose.ui.text.font

object C_2 {
    @JvmField
    val G: FontWeight = FontWeight.Medium

    @JvmField
    val H: FontWeight = FontWeight.Bold

    @JvmField
    val I: FontWeight = FontWeight.SemiBold
}
