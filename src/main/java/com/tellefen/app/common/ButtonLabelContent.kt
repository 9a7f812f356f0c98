package com.tellefen.app.common

import android.content.Context
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u1_2
import androidx.compose.runtime.v_2
import com.tellefen.android.pastyearquestion.ui.components.ComponentActionLambda

/**
 * Button label whose text is derived from countState through ComponentActionLambda with kind 20.
 */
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

// Flags come from c, masked with 0x11 and compared with 16, unlike the two-argument content
// classes.
if ((composer2 and 0x11) == 16 && composer.s()) {
composer.w()
return Unit
}
composer.L(1126678091)
var composer3 = composer.K(
countState.value
)
var composer4 = composer.f()
// Rebuild the derived label only when the count changed
if (composer3 || composer4 == j_2.a_2.a) {
composer4 = v_2.d(
ComponentActionLambda(
context,
20,
countState
)
)
composer.E(
composer4
)
}
composer.D()
// The stored value must be a u1_2 holding a String; any other type throws at this cast.
R3_2.b(
(composer4 as u1_2<*>).value as String,
null,
0L,
0L,
null,
null,
null,
0L,
null,
null,
0L,
0,
false,
0,
0,
null,
(composer.y(
T3_2.b
) as S3_2).l,
composer,
0,
0,
65534
)
return Unit
}
}
