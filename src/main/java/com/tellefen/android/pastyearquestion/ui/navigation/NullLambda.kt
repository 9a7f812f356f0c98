/*
 * A one-argument function that ignores its input and always returns null.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import kotlin.jvm.internal.Lambda

object NullLambda : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        return null
    }

}
