package lambdas

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One-argument list helpers, by [kind]. Kind 23: the modifier of the rows a paged list shows
 * after its items (a further page loading or failing), from the row's LazyItemScope: the list's
 * full width, 16 dp in.
 */
class ActionLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        23 -> with(p1 as LazyItemScope) { Modifier.fillParentMaxWidth(1f).padding(16.dp) }
        else -> throw IllegalArgumentException("No action of kind $kind")
    }
}
