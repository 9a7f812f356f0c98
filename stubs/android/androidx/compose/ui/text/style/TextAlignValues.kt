/*
 * Stand-in for TextAlign's constructor under its minified name h_2, as the decompiled texts build
 * an alignment from its value (`h_2(3)`): 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End.
 */
package androidx.compose.ui.text.style

fun h_2(value: Int): TextAlign = composehelpers.DecompiledArgs.textAlign(value)!!
