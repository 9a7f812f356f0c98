package com.tellefen.android.practice.ui.navigation

/** Content type of every chapter item: none. */
class NullContentTypeFunction : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null

    companion object {
        /**
         * The function holds no state, so this one shared instance serves every list.
         */
        val instance = NullContentTypeFunction()
    }
}
