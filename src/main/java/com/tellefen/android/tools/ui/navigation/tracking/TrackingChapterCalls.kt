@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.tellefen.android.core.ui.UiState
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext

/*
 * The chapter tracker's screen calls these Compose functions in their compiled form (the composer
 * and its change flags passed along); each runs the real function in that composer.
 */

internal fun <T> collectAsState(flow: StateFlow<T>, @Suppress("UNUSED_PARAMETER") context: CoroutineContext?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int): State<T> =
    composehelpers.ComposerCalls.value(composer) { flow.collectAsState() }

internal fun colorResource(id: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): Color =
    composehelpers.ComposerCalls.value(composer) { androidx.compose.ui.res.colorResource(id) }

/** The composition's key hash, where the layout node stores it. */
internal val Composer.compositeKeyHash: Int get() = compoundKeyHash

/** LazyColumn with the arguments the screen gives it (the others at their defaults). */
@Suppress("UNUSED_PARAMETER")
internal fun LazyColumn(
    modifier: Modifier, state: LazyListState?, contentPadding: PaddingValues, reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean, content: (LazyListScope) -> Unit, composer: Composer, changed: Int, mask: Int,
) = composehelpers.ComposerCalls.run(composer) {
    androidx.compose.foundation.lazy.LazyColumn(modifier = modifier, contentPadding = contentPadding, verticalArrangement = verticalArrangement, content = content)
}

/** The design's colour card, its content a composable lambda object. */
internal fun ColorCard(onClick: () -> Unit, modifier: Modifier, colors: List<Color>, shape: Shape, content: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    composehelpers.ComposerCalls.run(composer) {
        com.tellefen.android.design.compose.ColorCard(onClick, modifier, colors, shape, composehelpers.ComposerCalls.slot<@Composable () -> Unit>(content))
    }

/** The loading overlay over the whole screen when no [modifier] is given. */
internal fun loadingOverlay(modifier: Modifier?, state: UiState<*, *>?, composer: Composer, changed: Int, defaults: Int) =
    com.tellefen.android.design.views.loadingOverlay(modifier ?: Modifier, state, composer, changed, defaults and 1.inv())

/** Modifier.align inside a box, in the form the screen calls it. */
internal fun androidx.compose.foundation.layout.BoxScope.align(modifier: Modifier, alignment: Alignment): Modifier =
    with(this) { modifier.align(alignment) }
