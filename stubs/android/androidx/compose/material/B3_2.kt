/*
 * Stand-in for material's TextFieldDefaults under its minified name B3_2, as the reminder editor
 * calls it: e() is textFieldColors() with every colour left to the theme (its background colour is
 * composehelpers' TextFieldColors.h()).
 */
package androidx.compose.material

import androidx.compose.runtime.Composable

object B3_2 {
    @Composable
    fun e(): TextFieldColors = TextFieldDefaults.textFieldColors()
}
