/*
 * Minified names of ui-text's types as the decompiled text-fitting listener (FilterOrLayoutListener)
 * imports them: B_2 is TextLayoutResult.
 */
package androidx.compose.ui.text

typealias B_2 = TextLayoutResult
