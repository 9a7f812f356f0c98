/*
 * Returns null for every argument. Both switchId branches yield null, so NullTypeInstance and
 * NullKeyInstance behave the same.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

class ContentTypeLambda(val switchId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (switchId) {
        0 -> null
        else -> null
    }

    companion object {
        @JvmField
        val NullTypeInstance = ContentTypeLambda(0)

        @JvmField
        val NullKeyInstance = ContentTypeLambda(1)
    }
}
