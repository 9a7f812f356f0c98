/*
 * Stand-in for ui-text's TextAlign constructor under its minified name h_2, as the decompiled
 * files call it: h_2(3) is the alignment whose packed value is 3 (1 Left, 2 Right, 3 Center,
 * 4 Justify, 5 Start, 6 End). The served constructor is internal, so the value is looked up.
 */
package androidx.compose.ui.text.style

fun h_2(value: Int): TextAlign = composehelpers.DecompiledArgs.textAlign(value)!!
