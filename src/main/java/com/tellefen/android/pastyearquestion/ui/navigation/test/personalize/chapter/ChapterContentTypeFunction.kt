/*
 * Returns null for every item, so all chapter rows share one content type.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

object ChapterContentTypeFunction : Function1<Any?, Any?> {
    override fun invoke(
        item: Any?
    ): Any? {
        return null
    }
}
