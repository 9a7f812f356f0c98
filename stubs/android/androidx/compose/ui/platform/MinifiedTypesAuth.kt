/*
 * Stands for Compose UI's software keyboard controller under the minified name the sign-in
 * screens use: q1_2 is androidx.compose.ui.platform.SoftwareKeyboardController (read from
 * LocalSoftwareKeyboardController) and q1_2.b() is its hide().
 */
package androidx.compose.ui.platform

typealias q1_2 = SoftwareKeyboardController

/** SoftwareKeyboardController.hide() under its minified name. */
fun SoftwareKeyboardController.b() = hide()

/** CompositionLocalsKt under its minified name: n_3 is LocalSoftwareKeyboardController (the phone screen reads it). */
object u0 {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val n_3 = LocalSoftwareKeyboardController as androidx.compose.runtime.CompositionLocal<SoftwareKeyboardController>
}
