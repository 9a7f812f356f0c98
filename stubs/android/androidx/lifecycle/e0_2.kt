/*
 * Stand-in for lifecycle's scope holders under their minified name e0_2: a(owner) is the
 * LifecycleOwner's lifecycleScope, b(viewModel) the ViewModel's viewModelScope.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object e0_2 {
    @JvmStatic
    fun a(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun b(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
