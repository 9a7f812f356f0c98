/*
 * A three-argument function object, with p2 as the Composer and p3 as Int change flags. It draws
 * either a list of SpaceNotice items (kind 0) or a text for the hours held in a q0_2<String> (any
 * other kind).
 */
package com.tellefen.android.design.compose

import androidx.compose.material.R3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.q0_2
import com.tellefen.android.core.extensions.pluralize
import models.SpaceNotice as Notice
import composehelpers.s
import composehelpers.w
import composehelpers.b

class DropdownItemLambda(val kind: Int, val param : Any) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val changed = p3 as Int
        when(kind){
            0 -> {
                // Drawing is skipped only when the 0x11 bits of changed equal 0x10 and
                // composer.s() is true, as with 0x10 or 0x12 but not 0x11.
                if (changed and 0x11 == 0x10 && composer.s()) {
                    composer.w()
                } else {
                    composehelpers.ComposerCalls.run(composer) { NoticeList(param as List<Notice>, true) }
                }
            }
            else -> {
                if (changed and 0x11 == 0x10 && composer.s()) {
                    composer.w()
                } else {
                    val questionStatus = param as q0_2<String>
                    // A value of "3" gives 3.pluralize("hour"); text that is not a number falls
                    // back to 1.
                    R3_2.b(
                        (questionStatus.value.toIntOrNull() ?: 1).pluralize("hour"),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
            }
        }
    }
}
