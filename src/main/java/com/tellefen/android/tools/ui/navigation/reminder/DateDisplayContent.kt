/*
 * Shows the chosen date as text and makes it clickable only while unitIndex.j() returns 1. One
 * remembered expanded flag connects the click path to the picker branch at the end. On each pass
 * the code formats date.value and wraps a base modifier with padding, color.value.a and 4f shape
 * arguments. It then chains the click handler on when clicks are allowed. Once expanded.value is
 * true, it builds a NavigationActionLambda from fragment, date and expanded and passes it to
 * composer.q.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.foundation.layout.p0_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.u1_2
import androidx.compose.runtime.x1_2
import androidx.fragment.app.Fragment

import com.tellefen.android.metadata.ui.common.NavigationActionLambda
import com.tellefen.android.pastyearquestion.ui.navigation.PapersStateAction

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import composehelpers.D
import composehelpers.E
import composehelpers.K
import composehelpers.L
import composehelpers.a
import composehelpers.a_2
import composehelpers.b
import composehelpers.f
import composehelpers.j
import composehelpers.k
import composehelpers.q
import composehelpers.s
import composehelpers.w

/**
 * Composable content showing the selected date; it is clickable only while the unit index is 1,
 * and opens the date picker through the fragment when requested.
 */
class DateDisplayContent(
    @JvmField val date: q0_2<Date>,
    @JvmField val fragment: Fragment,
    @JvmField val color: u1_2<androidx.compose.ui.graphics.x_2>,
    @JvmField val unitIndex: n0_2
) : Function2<androidx.compose.runtime.j_2, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.j_2, changed: Int) {
        // The body runs unless the low two bits of changed equal 2 and composer.s() returns true.
        // For example, changed = 6 gives 6 and 3 = 2, so with s() true the body is skipped and
        // only composer.w() runs.
        if ((changed and 3) != 2 || !composer.s()) {
            composer.L(860945823)
            var expandedState = composer.f()
            val emptyValue = androidx.compose.runtime.j_2.a_2.a
            // A new Boolean state starting at false is created only when the composer hands back
            // emptyValue. Later passes reuse the same flag object, so the click action and the
            // picker branch keep sharing it.
            if (expandedState === emptyValue) {
                expandedState = androidx.compose.runtime.v_2.f(false, androidx.compose.runtime.structuralEqualityPolicy())
                composer.E(expandedState)
            }
            @Suppress("UNCHECKED_CAST")
            val expanded = expandedState as q0_2<Boolean>
            composer.D()

            // The pattern gives a two-digit day, the full month name in the device locale and a
            // four-digit year. A new formatter is built on every pass.
            val dateString = SimpleDateFormat(
                "dd MMMM yyyy", Locale.getDefault()
            ).format(date.value)

            val clickableModifier: androidx.compose.ui.h_2 = androidx.compose.ui.h_2.a_2.a
            val paperModifier = p0_2.h(clickableModifier, 8f, 0f, 2)

            val clipModifier = androidx.compose.material.pullrefresh.q_2.k(
                androidx.compose.foundation.h_2.b(paperModifier, color.value.a, w.i.a(4f)),
                w.i.a(4f)
            )

            composer.L(860965884)
            // For any unitIndex.j() other than 1 the plain companion modifier is used, so the text
            // gets no click handler. The surrounding L/D group is entered either way.
            val onClickAction =
                if (unitIndex.j() == 1) {
                    composer.L(860967110)
                    var openPicker = composer.f()
                    // The click action is built once and never rebuilt. That holds together only
                    // because expanded above is also created just once.
                    if (openPicker === emptyValue) {
                        openPicker = PapersStateAction(expanded, 17)
                        composer.E(openPicker)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onOpenPicker = openPicker as () -> Unit
                    composer.D()
                    androidx.compose.foundation.z_2.b(clickableModifier, false, null, onOpenPicker, 7)
                } else clickableModifier
            composer.D()

            val applyOnClick = clipModifier.b(onClickAction)

            R3_2.b(
                dateString,
                p0_2.g(applyOnClick, 16f, 8f),
                0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131068
            )

            if (expanded.value) {
                composer.L(860976446)
                // The bitwise or runs both composer.K(date) and composer.k(fragment) every time
                // instead of stopping at the first true. A true result from either rebuilds the
                // action, so it never keeps an old date or fragment.
                val pickerChanged = composer.K(date) or composer.k(fragment)
                var showPicker = composer.f()
                if (pickerChanged || showPicker === emptyValue) {
                    showPicker = NavigationActionLambda(fragment, date, expanded, 7)
                    composer.E(showPicker)
                }
                @Suppress("UNCHECKED_CAST")
                val showPickerEffect = showPicker as () -> Unit
                composer.D()
                composer.q(showPickerEffect)
            }
        } else {
            composer.w()
        }
    }
}
