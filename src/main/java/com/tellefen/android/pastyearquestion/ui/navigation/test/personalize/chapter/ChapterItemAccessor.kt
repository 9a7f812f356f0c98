package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

// Content type of a batch row; every row shares the same (null) type.
class ChapterItemAccessor(private val items: List<Pair<Long, Long>>) : Function1<Int, Any?> {
    /**
     * The lookup throws for an out-of-range index. Any valid index yields null.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
