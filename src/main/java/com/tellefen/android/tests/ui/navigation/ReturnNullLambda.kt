/*
 * A stateless function object that ignores its argument and always returns null.
 */
package com.tellefen.android.tests.ui.navigation

object ReturnNullLambda : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return null
    }
}
