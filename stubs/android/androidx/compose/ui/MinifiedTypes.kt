/*
 * Minified names of served library types, as the decompiled files import them; each
 * stands for the served type it names (R8 renamed them in the build the files come from).
 */
package androidx.compose.ui

typealias h_2 = androidx.compose.ui.Modifier
typealias b_2 = androidx.compose.ui.Alignment
