/*
 * Returns contentType applied to items at the given position; an out-of-range position throws
 * IndexOutOfBoundsException before contentType is called.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

class NullItemIndexMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
