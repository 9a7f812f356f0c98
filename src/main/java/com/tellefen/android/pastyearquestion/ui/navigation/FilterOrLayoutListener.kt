/*
 * One callback class whose behaviour is chosen by switchingField. With 0 it is a filter predicate
 * over PastYearQuestion items. With any other value it handles a text layout result by writing to
 * the two shared state holders. The constructor states therefore mean different things per mode:
 * two selection lists in mode 0, and a TextStyle plus a ready flag otherwise.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.q0_2
import androidx.compose.ui.text.B_2
import androidx.compose.ui.text.F_2
import androidx.compose.ui.text.TextStyle
import b0.m_2
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import composehelpers.a
import composehelpers.d
import composehelpers.j
import composehelpers.b

class FilterOrLayoutListener(
    private val selectedSubjects: q0_2<Any?>,
    private val selectedPapers: q0_2<Any?>,
    private val switchingField: Int,
) : (Any?) -> Any {
    override fun invoke(item: Any?): Any {
        when (switchingField) {
            0 -> {
                val question = item as PastYearQuestion
                // A question passes only when both lists contain the checked value, so an empty
                // list on either side rejects every question.
                return (selectedSubjects.value as List<*>).contains(question.paperTitle) &&
                    (selectedPapers.value as List<*>).contains(question.subject())
            }

            else -> {
                // Shrinks the font by 10% while the text overflows, otherwise marks it as ready.
                val layoutResult = item as B_2
                if (layoutResult.d()) {
                    val style = selectedSubjects.value as TextStyle
                    val fontSize = (selectedSubjects.value as TextStyle).a.b
                    q_2.j(fontSize)
                    // The value from m_2.c(fontSize) is multiplied by 0.9, so a size of 20 becomes
                    // 18, then 16.2 on the next overflowing call.
                    selectedSubjects.value = F_2.a(
                        style, 0L,
                        q_2.G((m_2.c(fontSize) * 0.9).toFloat(), 0xff00000000L and fontSize),
                        null, null, 0L, 0L, null, null, 16777213,
                    )
                } else {
                    selectedPapers.value = true
                }
                return Unit
            }
        }
    }
}
