/*
 * Compose text input types (ui-text, served) under the minified names the merged app routers use:
 * P_2 is TransformedText; Q stands for VisualTransformation with its minified method h (filter
 * hands on to it); z_2.a_2.a is OffsetMapping.Identity (OffsetMapping's companion).
 */
package androidx.compose.ui.text.input

import androidx.compose.ui.text.AnnotatedString

typealias P_2 = TransformedText

interface Q : VisualTransformation {
    fun h(text: AnnotatedString): TransformedText

    override fun filter(text: AnnotatedString): TransformedText = h(text)
}

object z_2 {
    object a_2 {
        @JvmField
        val a: OffsetMapping = OffsetMapping.Identity
    }
}
