/*
 * Acts as one callback whose action is fixed by the mode given at construction. Every mode except
 * 2 writes the shared state. Mode 2 only reads that state, as a Boolean, to decide whether to draw
 * the content.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import java.util.Date

class StateUpdateHandler(
    val valueState: MutableState<Any?>,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when(mode) {
            0 -> {
                valueState.value = !(valueState.value as Boolean)
            }

            1 -> {
                val s = input as String
                // Text longer than six characters is ignored, so the state keeps its previous
                // value rather than being cut down to six characters.
                if (s.length <= 6) {
                    valueState.value = s
                }
            }

            2 -> {
                val drawScope = input as ContentDrawScope
                val isEnabled = valueState.value as Boolean
                if (isEnabled) drawScope.drawContent()
            }

            3 -> {
                valueState.value = Date(input as Long)
            }

            else -> {
                valueState.value = input as String
            }
        }
    }
}
