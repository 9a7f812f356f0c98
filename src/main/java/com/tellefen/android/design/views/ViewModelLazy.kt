/*
 * A Lazy that builds a DesignDialog from a view, a lifecycle owner and a builder, and rebuilds it
 * whenever the cached one has been dismissed. The helpers bind the producers to a Fragment's view
 * and view lifecycle owner, so value may only be read once the fragment's view exists.
 */
package com.tellefen.android.design.views

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

class ViewModelLazy(
            val viewProducer: (() -> View),
            val storeProducer: () -> LifecycleOwner,
            val factory: DesignDialog.DialogBuilder
        ) : Lazy<DesignDialog> {
            var cached: DesignDialog? = null

    override val value: DesignDialog
        get() {
        val viewModel = cached
        // A read after dismissal creates a new dialog and replaces the cache, so value never
        // returns a dismissed instance.
        return if (viewModel == null || viewModel.isDismissed) {
            DesignDialog(viewProducer(),storeProducer(),factory).also {
                cached = it
            }
        } else {
            viewModel
        }
    }

    /**
     * This stays true after dismissal, because cached keeps the old dialog until value is read
     * again.
     */
    override fun isInitialized(): Boolean = cached != null
}

fun lazyViewModelWith(
    fragment: Fragment,
    factory: DesignDialog.DialogBuilder,
    viewProducer: (() -> View)
): ViewModelLazy {
    // viewLifecycleOwner is read inside the lambda at each rebuild, not when the delegate is
    // created.
    return ViewModelLazy(viewProducer, { fragment.viewLifecycleOwner }, factory)
}

inline fun lazyViewModel(fragment: Fragment, factory: DesignDialog.DialogBuilder): ViewModelLazy =
    lazyViewModelWith(fragment, factory) { fragment.requireView() }
