// SuspendLambda and DebugMetadata are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.tellefen.android.pastyearquestion

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    f = "EGPastQuestion.kt", 
    l = [19], 
    i = [], 
    s = [], 
    n = [], 
    m = "invokeSuspend", 
    c = "com.tellefen.android.pastyearquestion.EGPastQuestion\$getMetaQuestions\$\$inlined\$safeHttpCallResults\$1"
)
/**
 * The three Boolean flags share a type, so swapping two still compiles. Keep their order identical
 * in the constructor, in create and in the repository call.
 */
internal class GetMetaQuestionsSafeCallContinuation(
    id: String,
    outOfSyllabus: Boolean,
    fillOutOfSyllabus: Boolean,
    userStats: Boolean,
    completion: Continuation<Any?>?
): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private val id: String = id
    private val outOfSyllabus: Boolean = outOfSyllabus
    private val fillOutOfSyllabus: Boolean = fillOutOfSyllabus
    private val userStats: Boolean = userStats
    private var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each launch gets a fresh instance with all four values carried over in the same order.
        return GetMetaQuestionsSafeCallContinuation(id, outOfSyllabus, fillOutOfSyllabus, userStats, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        // Creates a new instance and starts it with Unit, since no earlier result exists.
        return (create(scope, completion) as GetMetaQuestionsSafeCallContinuation).invokeSuspend(Result.success(Unit))
    }

    /**
     * On resume, the incoming result is returned. getQuestionMeta receives id and the flags positionally, and
     * its return or suspension passes straight back.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 1) {
            return result.getOrThrow()
        }
        label = 1
        // Calls the suspend function with this lambda as its continuation.
        return (EGPastQuestion.instance.getRepository()::getQuestionMeta as (String, Boolean, Boolean, Boolean, Continuation<Any?>) -> Any?)(id, outOfSyllabus, fillOutOfSyllabus, userStats, this)
    }
}
