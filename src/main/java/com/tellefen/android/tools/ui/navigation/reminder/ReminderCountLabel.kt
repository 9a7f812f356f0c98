/*
 * Shows an editable number as a small rounded box whose background comes from color, with text and
 * cursor in the surrounding content color at the current alpha. The field both reads and writes
 * label, so the caller's state holds the text, and each edit is bounded by configMaxValue's entry
 * for configType. It is passed as content that takes an AnimatedVisibilityScope, which it does not
 * use, and the three-argument invoke forwards Compose's call to it.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Holds only states owned by the caller, so one instance can be kept across recompositions and
 * still reads the current values each time it composes.
 */
@Suppress("KotlinFunctionalInterface")
class ReminderCountLabel(
    val label: MutableState<String>,
    val configType: MutableIntState,
    val color: State<Color>,
    val configMaxValue: State<Map<Int, Int>>
) : @Composable ((AnimatedVisibilityScope) -> Unit) {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) =
        BasicTextField(
            value = label.value,
            onValueChange = { value ->
                label.value = value
                // Clamp a typed number to the maximum of the current type.
                val valueInt = value.toIntOrNull()
                label.value =
                    valueInt?.let {
                        // Bounds the number to the range from 1 to the type's maximum: with a
                        // maximum of 24, "30" becomes "24", and "0" or "-3" becomes "1". Text that
                        // is not a number, such as "" or "1a", stays as typed. configMaxValue must
                        // hold an entry for the current configType.
                        Math.max(
                            1,
                            Math.min(valueInt, configMaxValue.value[configType.intValue]!!)
                        ).toString()
                    } ?: label.value
            },
            textStyle = TextStyle.Default.copy(color = LocalContentColor.current.copy(LocalContentAlpha.current)),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier =
                Modifier
                    .background(color.value, RoundedCornerShape(4.dp))
                    .clip(RoundedCornerShape(4.dp))
                    .padding(8.dp),
            cursorBrush =
                SolidColor(
                    LocalContentColor.current
                        .copy(LocalContentAlpha.current)
                )
        )

    /**
     * The erased Function3.invoke(scope, composer, changed) that Compose's slots call, which the
     * Compose compiler leaves out of a class implementing a composable function type: runs
     * [invoke] in the given composer.
     */
    fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        composehelpers.ComposerCalls.run(p2 as androidx.compose.runtime.Composer) { invoke(p1 as AnimatedVisibilityScope) }
}
