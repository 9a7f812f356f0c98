/*
 * Compose text types (ui-text, served) under the minified names the merged app routers use:
 * b_2 is AnnotatedString.
 */
package androidx.compose.ui.text

typealias b_2 = AnnotatedString
