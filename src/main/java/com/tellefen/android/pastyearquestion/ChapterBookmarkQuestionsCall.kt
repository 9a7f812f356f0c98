/*
 * Runs one suspending getBookmarkChapter request on EGPastQuestion.instance.api for the captured
 * chapter id, as a two-argument suspend lambda over a CoroutineScope. invoke clones the lambda
 * through create and starts the clone with a successful Unit result, so each run begins at label
 * 0. invokeSuspend returns the API's value unchanged, or passes COROUTINE_SUSPENDED up while the
 * request waits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.tellefen.android.pastyearquestion

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Suspending body that lists the bookmarked questions of a chapter.
@DebugMetadata(c = "com.tellefen.android.pastyearquestion.EGPastQuestion\$listChapterBookmarkQuestions\$\$inlined\$safeHttpCallResults\$1", f = "EGPastQuestion.kt", l = [19], m = "invokeSuspend")
// SuspendLambda is internal to the standard library; the compiled class extends it as well.
@Suppress("EXPOSED_SUPER_CLASS")
class ChapterBookmarkQuestionsCall(
    private val id: String,
    completion: kotlin.coroutines.Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), (CoroutineScope, Continuation<Unit>) -> Any? {
    private var label = 0
    /**
     * The scope argument is ignored; only id and the new completion carry over to the copy.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> = ChapterBookmarkQuestionsCall(id, completion) as Continuation<Unit>
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as ChapterBookmarkQuestionsCall).invokeSuspend(Result.success(Unit))
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val value: Any?
        val suspended: Any = COROUTINE_SUSPENDED
        // label moves to 1 before the call, so a later resume lands in the next branch instead of
        // sending the request again.
        when (label) { 0 -> { result.getOrThrow(); label = 1; value = EGPastQuestion.instance.api.getBookmarkChapter(id, this); if (value === suspended) return suspended }
            1 -> value = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine") }; return value
    }
}
