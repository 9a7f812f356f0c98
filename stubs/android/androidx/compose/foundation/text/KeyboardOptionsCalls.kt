/*
 * Stand-in for foundation's KeyboardOptions constructor in the decompiled call form
 * `androidx.compose.foundation.text.T_2(keyboardType, mask)` (the gift-card PIN field): the options
 * with only the keyboard type set, by its number (composehelpers.LayoutScopes.keyboardType).
 */
@file:Suppress("UNUSED_PARAMETER", "FunctionName")

package androidx.compose.foundation.text

fun T_2(keyboardType: Int, mask: Int): KeyboardOptions =
    KeyboardOptions(keyboardType = composehelpers.LayoutScopes.keyboardType(keyboardType))
