package html

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** An HTML fragment parsed for display. */
class ParsedHtml(val spanned: Spanned) {
    /** The text without markup, e.g. "<p>2 + <b>3</b></p>" gives "2 + 3". */
    fun plainText(): String? = spanned.toString().trim()
}

/** Parses [this] HTML fragment (legacy mode: block elements separated by blank lines). */
fun String.parseHtml(): ParsedHtml = ParsedHtml(HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY))
