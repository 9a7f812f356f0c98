/*
 * Stand-in for core-ktx's String.parseAsHtml under its minified holder x0.b_2, as the decompiled
 * notice text initializer calls it: a(source) is the source's HTML as styled text (legacy mode, the
 * extension's default), its links as URL spans.
 */
package x0

import android.text.Spanned
import androidx.core.text.HtmlCompat

object b_2 {
    @JvmStatic
    fun a(source: String): Spanned = HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
