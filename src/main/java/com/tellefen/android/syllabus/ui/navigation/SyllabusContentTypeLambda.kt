/*
 * Turns NullContentTypeLambda into a lazy-list content-type function, so each index maps to the
 * null content type of its syllabus.
 */
package com.tellefen.android.syllabus.ui.navigation

import model.Syllabus

internal class SyllabusContentTypeLambda(
    val contentType: NullContentTypeLambda,
    val items: List<Syllabus>,
): Function1<Any, Any?> {

    override fun invoke(
        index: Any,
    ): Any? {
        // The index must be a Number inside items' bounds, or the cast or lookup throws.
        val position = (index as Number).toInt()
        return contentType(items[position])
    }

}
