package render

import android.text.TextUtils

/**
 * Question text as HTML for the question page: text that holds markup is kept as it is; plain
 * text is escaped and its line breaks kept.
 */
fun String.renderHtml(): String =
    if (Regex("<[a-zA-Z/!][^>]*>").containsMatchIn(this)) this
    else TextUtils.htmlEncode(this).replace("\r\n", "\n").replace("\n", "<br/>")
