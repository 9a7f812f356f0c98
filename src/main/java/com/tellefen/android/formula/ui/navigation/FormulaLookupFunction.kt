/*
 * Callable whose result depends on kind: 0 renders a Formula as an HTML block, and any other kind
 * tests a PastYearQuestion against key. The argument must match the kind, or the cast throws.
 */
package com.tellefen.android.formula.ui.navigation

import app.formula.Formula
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import app.settings.format
import kotlin.collections.first

internal class FormulaLookupFunction(
	private val key: String,
	private val kind: Int
): (Any?) -> Any? {
	override fun invoke(parameter: Any?): Any = when (kind) {
		0 -> { // formulas
			val formula = parameter as Formula
			// When key is absent, the entry under the first key is used instead; an empty content
			// map makes first() throw.
			val content = formula.content[key]
				?: formula.content[formula.content.keys.first()]
			val title = content?.title
			val html = content?.body?.format()
			"""<div class="formula">
                         <div class="title">$title</div> 
                         <div class="content">$html</div> 
                       </div>
                      """.trimIndent()
		}

		else -> { // past-years
			// Yields a Boolean, not HTML: year 2019 matches only the key "2019".
			val question = parameter as PastYearQuestion
			"${question.year}" == key
		}
	}
}
