/*
 * Turns formulas into one HTML fragment: each formula becomes a list of key/value blocks taken
 * from its content entry for the language code ln, and the entries are joined by newlines inside a
 * formula-list div.
 */
package com.tellefen.android.formula.ui.navigation

import app.formula.Formula

internal suspend fun buildFormulasHtml(
    list: List<Formula>,
    ln: String
): String {
    val mainHtml = list.joinToString("\n") { formula ->
        // Entry of the formula that matches the selected language
        val adminLn = formula.content[ln]

        buildString {
            fun appendLangBlock(key: String, value: String) {
                append("<li class=\"li-element\">")
                append("<div class=\"li-info\"><span class=\"ele-key\">$key:</span></div>")
                append("<div class=\"li-info\"><span class=\"ele-value\">$value</span></div>")
                append("</li>")
            }

            append("<div class=\"formula_item\"><ul class=\"lang-list\">")
            adminLn?.title?.let {
                appendLangBlock("string", it)
            }
            adminLn?.description?.let {
                appendLangBlock("description", it)
            }
            adminLn?.explanation?.let {
                appendLangBlock("variable", it)
            }
            appendLangBlock("formula", adminLn?.content.orEmpty())
            adminLn?.derivation?.let {
                // Unlike the other fields, derivation is also left out when it is an empty string.
                if (it.isNotEmpty()) {
                    appendLangBlock("additional notes", it)
                }
            }
            append("</ul></div>")
        }
    }

    return """
                <div class="formula-list">
                   $mainHtml
                </div>
            """.trimIndent()
}
