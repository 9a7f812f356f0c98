package com.tellefen.android.core.extensions

import java.util.Locale

/** The name of the language with this code ("en", "hi"), written in that language. */
fun String.getName(): String {
    val locale = Locale.forLanguageTag(this)
    return locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }.ifEmpty { this }
}
