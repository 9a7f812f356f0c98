/*
 * The companion holds two shared instances that differ only in kind; IndexedItemContentMapper
 * takes one as its per-item function, and since every kind yields null, each item maps to null.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import kotlin.jvm.internal.Lambda

/**
 * Function that returns null for any argument.
 */
class NullReturningFunction(arity: Int, private val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> null
        else -> null
    }

    companion object {
        val contentTypeNull = NullReturningFunction(1, 0)

        val keyNull = NullReturningFunction(1, 1)
    }
}
