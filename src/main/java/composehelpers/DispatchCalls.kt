/*
 * Members the merged app dispatcher (app.dispatch.Dispatcher) calls under minified names on real
 * Compose types:
 * - LazyItemScope.c(modifier, placementSpec): the item's placement animation (animateItem with no
 *   fade in or out, what animateItemPlacement became).
 * - v_2.j(message): compose-runtime's precondition failure, an IllegalStateException with the message.
 */
package composehelpers

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

fun LazyItemScope.c(modifier: Modifier?, placementSpec: FiniteAnimationSpec<IntOffset>?): Modifier =
    (modifier ?: Modifier).animateItem(fadeInSpec = null, placementSpec = placementSpec, fadeOutSpec = null)

fun v_2.j(message: String): Nothing = throw IllegalStateException(message)
