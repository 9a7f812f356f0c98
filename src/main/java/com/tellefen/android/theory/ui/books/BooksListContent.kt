/*
 * Composes the books list for a BooksListFragment. It resolves a ViewModelStoreOwner, builds a
 * ViewModelProvider for it and fetches the BooksViewModel under a key made from the class's
 * qualified name. The model's books field then goes through v_2.b. That result and the fragment
 * feed a remembered PerformanceLambda, which b_2.a receives along with the modifier, padding and
 * arrangement. The groups opened around the lookup are closed in reverse order before the list is
 * emitted.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.tellefen.android.theory.ui.books

import android.view.View
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.tellefen.android.pastyearquestion.ui.components.PerformanceLambda
import composehelpers.a
import composehelpers.i

class BooksListContent(
    private val fragment: BooksListFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        if (changed and 3 == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Resolves the books view model from the nearest ViewModelStoreOwner
        composer.startReplaceableGroup(1729797275)
        composer.startReplaceableGroup(-584162872)
        // The owner comes from Z0.a_2.a_5 first. Only when that yields null does the code fall
        // back to the view-tree owner of the current LocalView, inside its own nested group.
        var viewModelStoreOwner = composer.consume(Z0.a_2.a_5) as ViewModelStoreOwner?
        if (viewModelStoreOwner == null) {
            composer.startReplaceableGroup(1382572291)
            viewModelStoreOwner =
                (composer.consume(LocalView) as View).findViewTreeViewModelStoreOwner()
            composer.endReplaceableGroup()
        }
        composer.endReplaceableGroup()
        // If both lookups return null, composition stops with IllegalStateException instead of
        // creating a view model without a store.
        if (viewModelStoreOwner == null) {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
        // An owner that supplies defaults contributes both its creation extras and its factory;
        // any other owner gets CreationExtras.Empty.
        val hasDefaults = viewModelStoreOwner is HasDefaultViewModelProviderFactory
        val extras: CreationExtras = if (hasDefaults) {
            (viewModelStoreOwner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val modelClass = BooksListFragment.BooksViewModel::class
        composer.startReplaceableGroup(1673618944)
        val provider: ViewModelProvider
        if (hasDefaults) {
            val viewModelStore: ViewModelStore = viewModelStoreOwner.viewModelStore
            val factory: ViewModelProvider.Factory =
                (viewModelStoreOwner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            provider = ViewModelProvider(viewModelStore, factory, extras)
        } else {
            // In this branch hasDefaults is false, so the factory resolves to a1.b_2.a and the
            // extras to CreationExtras.Empty. The store still comes from the owner.
            val factory: ViewModelProvider.Factory = if (hasDefaults) {
                (viewModelStoreOwner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            } else {
                a1.b_2.a
            }
            val extras2: CreationExtras = if (hasDefaults) {
                (viewModelStoreOwner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            provider = ViewModelProvider(viewModelStoreOwner.viewModelStore, factory, extras2)
        }
        // qualifiedName is null for local and anonymous classes. They are rejected here because
        // they cannot form the key below.
        val canonicalName2 = modelClass.qualifiedName
        if (canonicalName2 == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        // For example, the key is "androidx.lifecycle.ViewModelProvider.DefaultKey:" followed by
        // com.tellefen.android.theory.ui.books.BooksListFragment.BooksViewModel.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName2
        val viewModel: ViewModel = provider.a.a(modelClass, key)
        // Closes the provider group and then the outer lookup group, mirroring the order in which
        // they were opened.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // The cast throws ClassCastException if the provider returns anything other than a
        // BooksViewModel.
        val books: q0_2<*> = v_2.b((viewModel as BooksListFragment.BooksViewModel).books.f, composer) as q0_2<*>
        val modifier = B0_2.d(Modifier, 1.0f)
        val padding = 8f
        val verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical =
            androidx.compose.foundation.layout.e_2.g(padding)
        val contentPadding = s0_2(padding, padding, padding, padding)
        composer.startReplaceGroup(-371220998)
        // changed(books) is called on its own line, and `or` keeps the fragment check from being
        // short-circuited, so both comparisons run on every composition. Here the fragment is
        // compared with changed, not changedInstance as in the chapters list.
        val booksChanged = composer.changed(books)
        val invalid = booksChanged or composer.changed(fragment)
        var content = composer.rememberedValue()
        // Rebuilds the list content only when its inputs changed
        if (invalid || content === Composer.Empty) {
            content = PerformanceLambda(books, 9, fragment)
            composer.updateRememberedValue(content)
        }
        // The remembered value comes back as Any?, so it is cast unchecked. Anything that is not a
        // Function1 fails at this cast.
        @Suppress("UNCHECKED_CAST")
        val listContent = content as Function1<Any?, Unit>
        composer.endReplaceGroup()
        androidx.compose.foundation.lazy.b_2.a(
            modifier,
            null,
            contentPadding,
            false,
            verticalArrangement,
            null,
            null,
            false,
            listContent,
            composer,
            24966,
            234
        )
    }
}
