/*
 * Minified names of served library types under the holder package b0 (compose-ui-unit), as the
 * decompiled files name them: e_2 is Dp (its members, under their minified names, are
 * in composehelpers' SplashCalls).
 */
package b0

typealias e_2 = androidx.compose.ui.unit.Dp
