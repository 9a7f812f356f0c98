/*
 * compose-runtime's DisposableEffectScope under its minified name O_2, as the decompiled reminder
 * editor's date field names it.
 */
package androidx.compose.runtime

typealias O_2 = DisposableEffectScope
