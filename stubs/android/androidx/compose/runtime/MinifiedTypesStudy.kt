/*
 * compose-runtime's DisposableEffectScope under its minified name O_2, as the decompiled reminder
 * editor's date field names it.
 */
package androidx.compose.runtime

typealias O_2 = DisposableEffectScope

/** The view-model owner's composition local (Z0.a_2.a_5), as the books list (BooksListContent) types it. */
typealias P_2 = ProvidableCompositionLocal<androidx.lifecycle.ViewModelStoreOwner?>
