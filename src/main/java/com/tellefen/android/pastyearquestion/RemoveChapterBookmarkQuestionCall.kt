/*
 * Removes a question from the chapter bookmarks by sending a one-entry map to
 * deleteBookmarkChapter on EGPastQuestion.instance.api, as a suspend lambda over a CoroutineScope.
 * invoke runs a copy made by create, started with a successful Unit result. Label 0 sends the
 * request and label 1 returns whatever the request resumed with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.tellefen.android.pastyearquestion

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.Pair

// Suspending body that removes a question from the chapter bookmarks.
@DebugMetadata(c = "com.tellefen.android.pastyearquestion.EGPastQuestion\$removeChapterBookmarkQuestion\$\$inlined\$safeHttpCallNoResponse\$1", f = "EGPastQuestion.kt", l = [19], m = "invokeSuspend")
// SuspendLambda is internal to the standard library; the compiled class extends it as well.
@Suppress("EXPOSED_SUPER_CLASS")
class RemoveChapterBookmarkQuestionCall(
    private val questionId: String,
    completion: kotlin.coroutines.Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), (CoroutineScope, Continuation<Unit>) -> Any? {
    private var label = 0
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> = RemoveChapterBookmarkQuestionCall(questionId, completion) as Continuation<Unit>
    /**
     * Running a copy leaves this instance at label 0, so it can be invoked again.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as RemoveChapterBookmarkQuestionCall).invokeSuspend(Result.success(Unit))
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val value: Any?
        val suspended: Any = COROUTINE_SUSPENDED
        // The key is snake_case "question_id", unlike the "questionId" used by the note calls; for
        // id "q7" the body is {question_id=q7}.
        when (label) { 0 -> { result.getOrThrow(); label = 1; value = EGPastQuestion.instance.api.deleteBookmarkChapter(mapOf(Pair("question_id", questionId)), this); if (value === suspended) return suspended }
            1 -> value = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine") }; return value
    }
}
