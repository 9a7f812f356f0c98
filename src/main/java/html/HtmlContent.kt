package html

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/** A question's HTML text, parsed: its plain text and the images it shows. */
class HtmlContent private constructor(private val document: Document) {
    /** The text a reader sees, without markup. */
    fun toPlainText(): String = document.text()

    /** The addresses of the images the text shows, in order. */
    fun images(): List<String> = document.select("img[src]").map { it.attr("src") }

    companion object {
        fun parse(html: String): HtmlContent = HtmlContent(Jsoup.parseBodyFragment(html))
    }
}

/** HTML parsing under the name the bookmark dialog calls. */
object HtmlUtils {
    fun parse(html: String): HtmlContent = HtmlContent.parse(html)
}
