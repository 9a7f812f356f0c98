/*
 * Sets up an AppCompatTextView to show a notice's message, or an empty string when it is null,
 * with clickable links in the Note style. The color is customColor when useCustomColor is true,
 * otherwise x_2.b for WARN notices and x_2.d for the rest.
 */
package com.tellefen.android.design.compose

import android.text.method.LinkMovementMethod
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.graphics.x_2
import com.tellefen.android.design.R
import notice.Notice

class LinkTextInitializer(val item: Notice, val useCustomColor : Boolean, val customColor: Long) : Function1<AppCompatTextView, Unit> {

    override fun invoke(p1: AppCompatTextView) {
        (p1).run {
            C0.f_2.f(this, R.style.Note)
            text = x0.b_2.a(item.message ?: "")
            setTextColor(
                N.c_2.H(
                    if (useCustomColor)
                        customColor
                    else if (item.level == models.SpaceNotice.Level.WARN) x_2.b
                    else x_2.d
                )
            )
            movementMethod = LinkMovementMethod.getInstance()
            // This is read after setTextColor, so links share the color just chosen.
            setLinkTextColor(textColors.defaultColor)
        }
    }
}
