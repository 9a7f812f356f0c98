package com.tellefen.android.design.views

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tellefen.android.core.ui.UiState
import androidx.fragment.app.Fragment

/** What a screen's [DesignDialog] is built from. */
sealed class DialogSpec {
    abstract fun builder(): DesignDialog.DialogBuilder

    /** The failed-load dialog ([DesignDialog.Builder]): [defaults] mask and the retry [onRetry]. */
    class Custom(private val defaults: Int, private val onRetry: (Boolean) -> Any?) : DialogSpec() {
        override fun builder(): DesignDialog.DialogBuilder = DesignDialog.Builder(defaults, onRetry)
    }
}

/**
 * The dialog of [fragment] described by [spec], anchored at the view [anchor] returns; built when
 * first read (after the fragment has its view) and again after each dismissal.
 */
fun designDialog(fragment: Fragment, spec: DialogSpec, anchor: () -> Any?): ViewModelLazy =
    lazyViewModelWith(fragment, spec.builder()) { anchor() as View }

/**
 * [ErrorControllerWithConfig] in the form the decompiled screens call it: [configure] is handed the
 * panel's builder; a null [modifier] is the default one.
 */
fun ErrorControllerWithConfig(
    modifier: Modifier?,
    uiState: UiState<*, *>?,
    configure: (Any?) -> Any?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) = composehelpers.ComposerCalls.run(composer) {
    ErrorControllerWithConfig(modifier ?: Modifier, uiState) { configure(this) }
}
