package com.tellefen.android.metadata.ui

import kotlin.jvm.internal.Lambda

// Content type provider that yields null for every item.
class NullContentType(arity: Int, val variant: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    /**
     * The two shared instances differ only in variant. invoke ignores both variant and arity, so
     * each always returns null.
     */
    companion object {
        @JvmField
        val nullFirst = NullContentType(1, 0)

        @JvmField
        val nullSecond = NullContentType(1, 1)
    }
    override fun invoke(p1: Any?): Any? = null
}
