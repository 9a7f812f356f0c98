/*
 * Wraps a buckets fragment and an integer code into a no-argument function, so one class can back
 * more than one callback; the return type is Any because the branches return different things.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.lifecycle.lifecycleScope
import com.tellefen.android.core.ui.load

internal class BucketsFragmentAction(
    val fragment: ChapterFragment.BucketsFragment,
    val action: Int,
) : Function0<Any> {
    // Action 0 supplies the parent fragment; any other action loads the buckets state.
    override fun invoke(): Any {
        when (action) {
            0 -> {
                return fragment.requireParentFragment()
            }

            else -> {
                // Loading runs in the fragment's lifecycle scope and uses the fragment's arguments
                // bundle as the request; requireArguments throws if no arguments were set.
                fragment.bucketsViewModel.value
                    .state
                    .load(
                        lifecycleScope = fragment.lifecycleScope,
                        req = fragment
                            .requireArguments(),
                    )
                return Unit
            }
        }
    }
}
