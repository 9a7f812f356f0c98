/*
 * Closes a dropdown by clearing the flag that shows it.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.runtime.MutableState

fun dismissDropDown(configDropDown: MutableState<Boolean>) {
    configDropDown.value = false
}
