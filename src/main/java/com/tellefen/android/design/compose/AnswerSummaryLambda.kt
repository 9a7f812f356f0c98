/*
 * A composable function object that draws the first notice in answers, and nothing when the list
 * is empty. Only the second argument is used, and it must be a Composer. When expanded is true,
 * the notice is drawn by ComposeContentLambda kind 0 passed into O_2.a; otherwise NoticeItem draws
 * it directly.
 */
package com.tellefen.android.design.compose

import androidx.compose.material.O_2
import androidx.compose.runtime.Composer
import notice.Notice
import composehelpers.D
import composehelpers.L

class AnswerSummaryLambda(val answers: List<Notice>, val expanded: Boolean) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val notice = answers.firstOrNull()
        if (notice != null){
            if (expanded){
                composer.L(-1943008661)
                O_2.a(
                    null, null, 0L, null, 0.0F,
                    androidx.compose.runtime.internal.b_2.c(-1513868769, ComposeContentLambda(0, notice), composer),
                    composer, 1572864, 63
                )
                composer.D()
            }
            else {
                composer.L(-1942930572)
                NoticeItem(notice, composer, 0)
                composer.D()
            }
        }
    }

}
