/*
 * Renders a caption-styled Text whose string comes from a derived state over countState and the
 * context. The derived state is remembered in the composer and rebuilt only when the composer
 * reports countState.value as a changed instance.
 */
package com.tellefen.app.common

import android.content.Context
import androidx.compose.material.S3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u1_2
import com.tellefen.android.pastyearquestion.ui.components.ComponentActionLambda

class ButtonLabelContent(
val countState: u1_2<Int>,
val context: Context,
) : Function3<Any?, Any?, Any?, Any?> {
override fun invoke(
a: Any?,
b: Any?,
c: Any?,
): Any? {

val composer = b as j_2
val composer2 = (c as Number).toInt()

if ((composer2 and 0x11) == 16 && composer.skipping) {
composer.skipToGroupEnd()
return Unit
}
composer.startReplaceGroup(1126678091)
var composer3 = composer.changedInstance(
countState.value
)
// On the first pass rememberedValue yields Composer.Empty, which forces the derived state to be
// created even though nothing has changed.
var composer4 = composer.rememberedValue()
// Rebuild the derived label only when the count changed
if (composer3 || composer4 == androidx.compose.runtime.Composer.Empty) {
composer4 = androidx.compose.runtime.derivedStateOf(ComponentActionLambda( context, 20, countState ))
composer.updateRememberedValue(
composer4
)
}
composer.endReplaceGroup()
composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = (composer4 as u1_2<*>).value as String, style = (composehelpers.ComposerCalls.consume(composer, composehelpers.ComposerCalls.LocalTypography ) as S3_2).caption) }
return Unit
}
}
