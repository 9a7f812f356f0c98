package com.tellefen.app.common.dialogs

import J7.p_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.z_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterAction

/** Clickable text shown in the pass-required dialog on builds that are not from the Play Store. */
class DismissButtonContent(
    val dialog: PassRequiredDialog,
) : p_2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as j_2
        // When the low two bits of changedArg equal 2 and composer.s() is true, only composer.w()
        // runs and no text is emitted.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val text = s6.b_2.U(2131952242, composer)
            val padded = p0_2.h(androidx.compose.ui.h_2.a_2.a, 16f, 0.0f, 2)
            composer.L(749243279)
            val currentDialog = dialog
            val dialogChanged = composer.k(currentDialog)
            var onClick = composer.f()
            // The click action is rebuilt only when composer.k reports a changed dialog or the
            // slot still holds j_2.a_2.a. Otherwise the stored ChapterAction is reused.
            if (dialogChanged || onClick === j_2.a_2.a) {
                onClick = ChapterAction(17, currentDialog)
                composer.E(onClick)
            }
            val clickAction = onClick as J7.a_2
            composer.D()
            val clickableModifier = z_2.b(padded, false, null, clickAction, 7)
            val textColor = U.b_2.a(2131100454, composer)
            val textStyle = (composer.y(T3_2.b) as S3_2).l
            R3_2.b(
                text, clickableModifier, textColor, 0L, null, null, null, 0L,
                androidx.compose.ui.text.style.i.c, null, 0L, 0, false, 0, 0,
                null, textStyle, composer, 100663296, 0, 65272
            )
        }
        return z7.y_2.a
    }
}
