/*
 * Returns the key that `key` computes for the item at a lazy-list index; an index outside `items`
 * throws.
 */
package com.tellefen.android.metadata.ui

import com.tellefen.android.auth.AuthSideEffectHandler

class LazyItemKeyLambda(
    private val key: AuthSideEffectHandler,
    private val items: List<Any>
) : Function1<Int,Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
