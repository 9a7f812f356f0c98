/*
 * Renders one row of a radio-style menu: a label that takes all leftover width, an 8 dp gap, then
 * a radio button marked selected only when key equals "correct_wrong".
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.CorrectWrongMenuItem(key: String) {
    Text(
        modifier = Modifier.weight(1.0F, true),
        text = "Correct & Wrong"
    )
    Spacer(modifier = Modifier.width(8.dp))
    // onClick is null, so the button does not handle taps itself; whatever holds this row must
    // react to clicks and pass a new key.
    RadioButton(selected = key == "correct_wrong", onClick = null)
}
