package common

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

/**
 * One-argument lambda by [kind], as the tests history row builder (`NavigationLambda` kind 2)
 * hands it to `pagingLoadStates`: kind 28 is the modifier of the rows after the tests (the next
 * page's progress or error), as wide as the list.
 */
class SharedLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        28 -> with(p1 as LazyItemScope) { Modifier.fillParentMaxWidth(1f) }
        else -> throw IllegalArgumentException("No shared lambda of kind $kind")
    }
}
