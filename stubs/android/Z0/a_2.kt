/*
 * Stand-in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner composition local under its
 * minified name, as the books list (BooksListContent) reads it: the served one is private to its
 * object, so this is a local of the same type that nothing provides; the list then takes the view
 * tree's owner (the fragment), as the served lookup does where no owner is provided.
 */
package Z0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner

object a_2 {
    @JvmField
    val a_5: ProvidableCompositionLocal<ViewModelStoreOwner?> = compositionLocalOf { null }
}
