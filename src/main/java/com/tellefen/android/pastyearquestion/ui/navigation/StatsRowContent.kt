/*
 * Composable content with two modes chosen by kind. With 0 it shows four IconWithLabel entries,
 * labelled Correct, Wrong, Accuracy and Time Spent, from a nullable TopicStatistics. With any
 * other value it shows a week count parsed from a string state. In both modes a null or unparsable
 * input falls back to a default instead of failing, and Unit is returned to fit the three-argument
 * function type.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import U.b_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import com.tellefen.android.core.extensions.formatDurationShort
import com.tellefen.android.core.extensions.pluralize
import stats.TopicStatistics
import stats.accuracy
import stats.correct
import stats.timeSpent
import stats.wrong
import y.c_2
import y.e_2
import y.k_2
import y.m_2
import composehelpers.U
import composehelpers.s
import composehelpers.w
import composehelpers.y

class StatsRowContent(
    private val kind: Int,
    private val value: Any?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        when (kind) {
            0 -> {
                composer as j_2
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.s()) {
                    composer.w()
                } else {
                    val correctIcon = e_2.a()
                    // With null stats, Correct and Wrong show 0, Accuracy shows 0% and the time is
                    // formatted from 0L.
                    val stats = value as TopicStatistics?
                    val correct = (stats?.correct() ?: 0).toString()
                    IconWithLabel(b_2.a(2131100453, composer), correctIcon, "Correct", correct, composer, 384)
                    val wrongIcon = k_2.a()
                    val wrong = (stats?.wrong() ?: 0).toString()
                    IconWithLabel(b_2.a(2131100575, composer), wrongIcon, "Wrong", wrong, composer, 384)
                    val accuracyIcon = c_2.a()
                    // The value gets a percent sign appended with no rounding here, e.g. 87
                    // becomes "87%".
                    val accuracy = (stats?.accuracy() ?: 0).toString() + "%"
                    IconWithLabel(b_2.a(2131100439, composer), accuracyIcon, "Accuracy", accuracy, composer, 384)
                    val timeIcon = m_2.a()
                    val timeSpent = formatDurationShort(stats?.timeSpent() ?: 0L)
                    IconWithLabel(b_2.a(2131100378, composer), timeIcon, "Time Spent", timeSpent, composer, 384)
                }
            }
            else -> {
                composer as j_2
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.s()) {
                    composer.w()
                } else {
                    // A string that is not a whole number, such as "abc", gives null and falls
                    // back to 1 for pluralize("week"), while "3" passes 3.
                    val weeks = ((value as q0_2<*>).value as String).toIntOrNull()
                    R3_2.b(
                        (weeks ?: 1).pluralize("week"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                }
            }
        }
        return Unit
    }
}
