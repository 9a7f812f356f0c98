/*
 * Stand-in for kotlinx-coroutines' BuildersKt under its minified name t0_2: e(scope, context,
 * start, block, mask) is CoroutineScope.launch in its default-argument form; a set mask bit (1 the
 * context, 2 the start) takes launch's own default (EmptyCoroutineContext, CoroutineStart.DEFAULT).
 * The block is either a suspend lambda or a decompiled coroutine object (a Function2 of the scope
 * and the continuation).
 */
@file:Suppress("UNCHECKED_CAST")

package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object t0_2 {
    @JvmStatic
    fun e(scope: Any, context: Any?, start: Any?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): Job =
        (scope as CoroutineScope).launch(
            context = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context as CoroutineContext,
            start = if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start as CoroutineStart,
            block = block as suspend CoroutineScope.() -> Unit,
        )

    @JvmStatic
    @JvmName("eSuspend")
    fun e(scope: Any, context: Any?, start: Any?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        e(scope, context, start, block as Function2<CoroutineScope, Continuation<Unit>, Any?>, mask)
}
