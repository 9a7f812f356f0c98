/*
 * Applies contentType to items[index]. An index outside items throws.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

class ContentTypeMapper(
    val contentType: ContentTypeLambda,
    val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
