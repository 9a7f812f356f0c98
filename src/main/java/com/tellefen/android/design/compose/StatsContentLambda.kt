/*
 * A function object that draws one of three statistics views, picked by kind, from param, with p2
 * as the Composer. Kind 0 draws a notice list and kind 1 four labelled figures from a
 * TopicStatistics. Any other kind draws a revision progress bar for a TopicItem. Only kinds 0 and
 * 1 read p3 as change flags and may skip drawing.
 */
package com.tellefen.android.design.compose

import androidx.compose.runtime.Composer
import com.tellefen.android.core.extensions.formatDurationShort
import com.tellefen.android.design.R
import com.tellefen.android.pastyearquestion.ui.navigation.IconWithLabel
import com.tellefen.android.tools.ui.ProgressBar
import notice.Notice
import statistics.TopicStatistics
import topic.TopicItem
import topic.TopicProgress
import composehelpers.s
import composehelpers.w

class StatsContentLambda(val kind: Int, val param : Any?) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when(kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (changed and 0x11 == 0x10 && composer.s()) {
                    composer.w()
                } else {
                    // Unlike DropdownItemLambda kind 0, NoticeList is called here with the
                    // composer and flags 0 passed directly.
                    NoticeList(param as List<Notice>, true, composer, 0)
                }
            }
            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed.and(0x11)) == 0x10 && composer.s()) {
                    composer.w()
                } else {
                    // A null statistics object shows 0 for both counts, "0%" for accuracy and 0L
                    // formatted as a short duration.
                    val stats = param as TopicStatistics?
                    IconWithLabel(
                        U.b_2.a(2131100453, composer),
                        y.e_2.a(),
                        "Correct",
                        (stats?.correctCount ?: 0).toString(),
                        composer,
                        384
                    )
                    IconWithLabel(
                        U.b_2.a(2131100575, composer),
                        y.k_2.a(),
                        "Wrong",
                        (stats?.wrongCount ?: 0).toString(),
                        composer,
                        384
                    )
                    // A percent sign is appended to the accuracy, so 85 becomes "85%".
                    IconWithLabel(
                        U.b_2.a(2131100439, composer),
                        y.c_2.a(),
                        "Accuracy",
                        (stats?.accuracy ?: 0).toString() + "%",
                        composer,
                        384
                    )
                    IconWithLabel(
                        U.b_2.a(2131100378, composer),
                        y.m_2.a(),
                        "Time Spent",
                        (stats?.timeSpent ?: 0L).formatDurationShort(),
                        composer,
                        384
                    )
                }
            }
            else -> {
                // This branch ignores p3 and has no skip check, so it draws on every call.
                val it = param as TopicItem?
                val composer = p2 as Composer
                // Only a TopicProgress is drawn; null or any other TopicItem draws nothing.
                when (it) {
                    is TopicProgress -> {
                        // A revision count of 0 or less hides the bar; a count of 4 shows
                        // "Revision" with "4".
                        if (it.revisionCount > 0) {
                            ProgressBar(
                                "Revision",
                                it.revisionCount.toString(),
                                U.b_2.a(2131100454, composer),
                                U.b_2.a(R.color.colorPrimary, composer),
                                composer,
                                6
                            )
                        }
                    }
                }
            }
        }
    }

}
