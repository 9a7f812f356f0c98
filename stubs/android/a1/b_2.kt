/*
 * Stand-in for lifecycle-viewmodel's default factory under its minified name, as the books list
 * (BooksListContent) takes it for an owner without a default factory: one that builds a view
 * model through its no-argument constructor.
 */
package a1

import androidx.lifecycle.ViewModelProvider

object b_2 {
    @JvmField
    val a: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
}
