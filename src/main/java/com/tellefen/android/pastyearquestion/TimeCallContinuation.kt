package com.tellefen.android.pastyearquestion

import java.util.Date

class TimeCallContinuation {
    suspend operator fun invoke(): Date {
        val response = EGPastQuestion.api.getServerTime()
        // A missing code counts as a failure as well
        if (response.code == 0) {
            // A zero code with null data still throws a NullPointerException here.
            return response.data!!
        }
        // Any non-zero code ends in the exception built from the response.
        throw response.toException()
    }
}
