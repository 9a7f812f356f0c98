package com.tellefen.android.pastyearquestion

import app.request.BatchQuestionsRequest
import app.request.QuizAttemptStatusRequest
import app.request.Report
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The api's suspend calls in the form the decompiled `*Call` state machines make them: with the
 * caller's continuation as a last argument. Each starts the call on [continuation] and returns its
 * value at once, or COROUTINE_SUSPENDED when the request suspends (the continuation is then resumed
 * with the response or the error), as a compiled suspend call does.
 */
private fun <T> PastQuestionApi.callWith(continuation: Continuation<Any?>, call: suspend PastQuestionApi.() -> T): Any? =
    call.startCoroutineUninterceptedOrReturn(this, continuation)

fun PastQuestionApi.getBookmarkChapter(id: String, continuation: Continuation<Any?>): Any? =
    callWith(continuation) { getBookmarkChapter(id) }

fun PastQuestionApi.getNoteQuestions(id: String, continuation: Continuation<Any?>): Any? =
    callWith(continuation) { getNoteQuestions(id) }

fun PastQuestionApi.getPracticeStatistics(topics: List<String>, continuation: Continuation<Any?>): Any? =
    callWith(continuation) { getPracticeStatistics(topics) }

fun PastQuestionApi.saveQuestionNote(body: Map<String, String>, continuation: Continuation<Any?>): Any? =
    callWith(continuation) { saveQuestionNote(body) }

fun PastQuestionApi.deleteQuestionNote(body: Map<String, String>, continuation: Continuation<Any?>): Any? =
    callWith(continuation) { deleteQuestionNote(body) }

fun PastQuestionApi.getQuestionNote(id: String, continuation: Continuation<Any?>): Any? =
    callWith(continuation) { getQuestionNote(id) }

fun PastQuestionApi.postAttemptStatus(payload: QuizAttemptStatusRequest, continuation: Continuation<Any?>): Any? =
    callWith(continuation) { postAttemptStatus(payload) }

fun PastQuestionApi.deleteBookmarkChapter(body: Map<String, String>, continuation: Continuation<Any?>): Any? =
    callWith(continuation) { deleteBookmarkChapter(body) }

fun PastQuestionApi.submitReport(report: Report, continuation: Continuation<Any?>): Any? =
    callWith(continuation) { submitReport(report) }

fun PastQuestionApi.getReportTypes(continuation: Continuation<Any?>): Any? =
    callWith(continuation) { getReportTypes() }

/**
 * The service's calls in the form the decompiled `*Continuation` classes re-enter them: the
 * arguments, then the continuation. Each starts the call on [continuation] (returning its value, or
 * COROUTINE_SUSPENDED while it waits). Those classes pass null arguments when they re-enter a
 * compiled state machine; these calls keep no such machine, so a null argument fails the call.
 */
private fun <S> S.resumeWith(continuation: Continuation<Any?>, call: suspend S.() -> Any?): Any? =
    call.startCoroutineUninterceptedOrReturn(this, continuation)

fun PastQuestionService.listChapterBookmarkQuestions(id: String?, continuation: Continuation<Any?>): Any? =
    resumeWith(continuation) { listChapterBookmarkQuestions(requireNotNull(id) { "chapter id" }) }

fun PastQuestionService.loadPYQStatistics(ids: List<String>?, continuation: Continuation<Any?>): Any? =
    resumeWith(continuation) { loadPYQStatistics(requireNotNull(ids) { "topic ids" }) }

fun PastQuestionService.removeChapterBookmarkQuestion(questionId: String?, continuation: Continuation<Any?>): Any? =
    resumeWith(continuation) { removeChapterBookmarkQuestion(requireNotNull(questionId) { "question id" }) }

fun PastQuestionService.report(body: Report?, continuation: Continuation<Any?>): Any? =
    resumeWith(continuation) { report(requireNotNull(body) { "report" }) }

fun PastQuestionService.QuestionNote.getMetaNoteQuestions(id: String?, continuation: Continuation<Any?>): Any? =
    resumeWith(continuation) { getMetaNoteQuestions(requireNotNull(id) { "chapter id" }) }

fun PastQuestionService.QuestionNote.createOrUpdate(id: String?, text: String?, continuation: Continuation<Any?>): Any? =
    resumeWith(continuation) { createOrUpdate(requireNotNull(id) { "question id" }, requireNotNull(text) { "note text" }) }

fun PastQuestionService.QuestionNote.delete(id: String?, continuation: Continuation<Any?>): Any? =
    resumeWith(continuation) { delete(requireNotNull(id) { "question id" }) }

fun PastQuestionService.QuestionNote.get(id: String?, continuation: Continuation<Any?>): Any? =
    resumeWith(continuation) { get(requireNotNull(id) { "question id" }) }

/** The past-question Retrofit service, under the name the decompiled safe calls ask for it by. */
fun PastQuestionService.getRepository(): PastQuestionApi = api

/** The past-question Retrofit service, as `instance.repository` (practice sessions and the rest). */
val PastQuestionService.repository: PastQuestionApi
    @JvmName("repositoryApi") get() = api

/** A batch request for the ids in [batch] (the safe call keeps them as a list of unknown type). */
fun BatchQuestionsRequest(batch: List<*>): BatchQuestionsRequest = BatchQuestionsRequest(batch.map { it as String })

/** A response's status code under the name the decompiled calls read (0 is success). */
val responses.ApiResponse.code: Int? get() = statusCode
