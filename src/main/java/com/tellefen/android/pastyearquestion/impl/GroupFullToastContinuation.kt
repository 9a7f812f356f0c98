/*
 * Shows a long toast, using ApiClient's context, that states the 90-question group limit; this
 * code checks no question count itself.
 */
package com.tellefen.android.pastyearquestion.impl

import android.widget.Toast
import api.ApiClient

object GroupFullToastContinuation {

    fun show() {

        Toast.makeText(
            ApiClient.getContext(),
            "A group can't contain more than 90 questions. create another group and try again",
            Toast.LENGTH_LONG
        ).show()

    }

}
