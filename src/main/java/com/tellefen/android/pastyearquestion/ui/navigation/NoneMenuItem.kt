/*
 * Same layout as the other radio menu row: a weighted "None" label, an 8 dp spacer and a radio
 * button selected only when key is exactly "none".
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
internal fun RowScope.NoneMenuItem(key: String) {
    Text(
        modifier = Modifier.weight(1.0F, true),
        text = "None"
    )
    Spacer(modifier = Modifier.width(8.dp))
    // The comparison is case-sensitive, so "None" leaves the button unselected; a null onClick
    // leaves taps to the enclosing container.
    RadioButton(selected = key == "none", onClick = null)
}
