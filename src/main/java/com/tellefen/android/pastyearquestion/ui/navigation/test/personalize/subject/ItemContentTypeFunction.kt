/*
 * Maps a list index to a content type; because the mapper is NullContentTypeFunction, every index
 * yields null.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import exam.content.Subject

class ItemContentTypeFunction(
    private val contentType: NullContentTypeFunction,
    private val items: List<Subject>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
