/*
 * One shared Instance of a one-argument function that discards its argument and returns null on
 * every call.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import kotlin.jvm.functions.Function1

class NullSubjectLambda : Function1<Any?, Any?> {
    companion object {
        val Instance = NullSubjectLambda()
    }
    override fun invoke(p1: Any?): Any? = null
}
