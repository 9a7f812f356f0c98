/*
 * Content-type function that ignores its argument and returns null. Its shared instance, built
 * with arity 1, is what GiftItemContentTypeLambda wraps.
 */
package com.tellefen.android.subscription.ui.navigation

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class NullGiftContentTypeLambda(i: Int) : Lambda<Any?>(i), Function1<Any?, Any?> {
    companion object {
        @JvmField
        val instance = NullGiftContentTypeLambda(1)
    }

    override fun invoke(p1: Any?): Any? = null
}
