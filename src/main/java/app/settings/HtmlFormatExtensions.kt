package app.settings

/** This page's HTML with the image CDN's size placeholders filled in ([HtmlFormat.format]). */
fun String.format(): String = HtmlFormat.format(this)
