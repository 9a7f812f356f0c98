/*
 * Shows a long toast, using the context that ApiClient returns, telling the user the question
 * already exists.
 */
package com.tellefen.android.pastyearquestion.impl

import android.widget.Toast
import api.ApiClient

object DuplicateQuestionToastContinuation {

    fun show() {

        Toast.makeText(
            ApiClient.getContext(),
            "Question already exists",
            Toast.LENGTH_LONG
        ).show()

    }

}
