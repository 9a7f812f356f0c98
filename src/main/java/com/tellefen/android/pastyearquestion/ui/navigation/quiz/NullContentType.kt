package com.tellefen.android.pastyearquestion.ui.navigation.quiz

/**
 * Content type of every list item: always null.
 */
object NullContentType : Function1<Any?, Any?> {
    /**
     * A null content type puts every item into one shared type for reuse.
     */
    override fun invoke(item: Any?): Any? = null
}
