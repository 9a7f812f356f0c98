/*
 * Composable body that draws one painter-resource icon with no content description, its rotation
 * angle taken from expandedState.
 */
package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.animation.core.T_2
import androidx.compose.material.B1_2
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.j_2
import res.PainterResources
import composehelpers.K
import composehelpers.b
import composehelpers.s
import composehelpers.w

class RotatingIconComposable(val expandedState: T_2<Boolean>) : Function2<j_2, Int, Unit> {
	public override fun invoke(composer: j_2, changed: Int) {
		with(composer) {
			// When the low two bits of changed equal 2 and s() returns true, only w() runs and the
			// icon is not drawn on this call.
			if ((changed and 3) == 2 && this.s()) {
				this.w()
			} else {
				// The arrow icon is turned by 180 degrees while expanded.
				B1_2.a(PainterResources.painterResource(2131231010, this, 0),  /* contentDescription = */null,
						q_2.K(
								if (this@RotatingIconComposable.expandedState.b.getValue() as Boolean)
									180.0f
								else 0.0f),  /* tint = */0L, this, 48, 8)
			}
		}
	}
}
