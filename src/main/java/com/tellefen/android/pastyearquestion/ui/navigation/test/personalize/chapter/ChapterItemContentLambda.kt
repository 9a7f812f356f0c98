package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import com.tellefen.android.pastyearquestion.models.PersonalizedChapter

// Maps a list index to the content type of the chapter at that index
class ChapterItemContentLambda(
    contentType: ChapterContentTypeFunction,
    private val items: List<PersonalizedChapter>
) : Function1<Int, Any?> {
    private val contentType: Function1<Any?, Any?> = contentType

    override fun invoke(
        index: Int
    ): Any? {
        // Index must be below items.size, or get throws.
        return contentType.invoke(items.get(index))
    }
}
