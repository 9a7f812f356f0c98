package html

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Server texts that carry simple HTML markup (bold, italics, line breaks), as styled text. */
object HtmlFormatter {
    fun format(text: String): Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
}
