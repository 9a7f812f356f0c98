package com.tellefen.android.pastyearquestion

/**
 * The past-question service under the name its decompiled callers use (their debug metadata names
 * EGPastQuestion.kt): one class, [PastQuestionService], with its shared instance, the Retrofit api
 * and the nested call groups.
 */
typealias EGPastQuestion = PastQuestionService

/**
 * The past-question service under the name the bookmark sheet's list calls it by (as the strict
 * mode countdown's submission does): [PastQuestionService]'s companion.
 */
typealias PastYearQuestionApp = PastQuestionService
