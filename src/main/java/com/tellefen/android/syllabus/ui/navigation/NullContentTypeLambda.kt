package com.tellefen.android.syllabus.ui.navigation

// Content type used for every list item: none.
internal object NullContentTypeLambda : Function1<Any?, Any?> {

    /**
     * Returning null puts every item in one content type, so any item's composition can be reused
     * for any other.
     */
    override fun invoke(
        it: Any?,
    ): Any? = null

}
