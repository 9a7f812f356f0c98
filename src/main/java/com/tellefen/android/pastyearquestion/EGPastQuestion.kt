package com.tellefen.android.pastyearquestion

/**
 * The past-question service under the name its decompiled callers use (their debug metadata names
 * EGPastQuestion.kt): one class, [PastQuestionService], with its shared instance, the Retrofit api
 * and the nested call groups.
 */
typealias EGPastQuestion = PastQuestionService
