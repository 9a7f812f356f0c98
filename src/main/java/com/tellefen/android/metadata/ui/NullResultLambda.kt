/*
 * Function that ignores its argument and returns null, shared through one companion instance.
 */
package com.tellefen.android.metadata.ui

internal class NullResultLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
    companion object {
        val NULL_RESULT = NullResultLambda()
    }
}
