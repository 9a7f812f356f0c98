/*
 * Shows a centered circular progress indicator while a UiState is missing or still loading, and
 * emits nothing otherwise. The receiver form LoadingOverlay forwards to loadingOverlay after
 * remapping its change bits, and showLoadingState is just a named entry point to the receiver
 * form. Each of the two composable functions opens a restart group, skips its body when the bits
 * and composer allow it, and registers a restart lambda that calls itself again with the same
 * arguments. rememberAccentColors separately builds a ripple configuration from the current
 * content color.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.tellefen.android.design.views

import androidx.compose.ui.materialize
import androidx.compose.material.RippleConfiguration as b2_2
import composehelpers.B
import composehelpers.K
import composehelpers.O
import composehelpers.P
import composehelpers.Q
import composehelpers.U
import composehelpers.W
import composehelpers.f
import composehelpers.k
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.w
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.h_2
import com.tellefen.android.core.ui.UiState
import app.callbacks.MultiRoleHandler

fun UiState<*, *>.LoadingOverlay(modifier: h_2, composer: j_2, changed: Int) {
    val restartGroup = composer.startRestartGroup(-95587399)
    // The receiver's slot gets 4 when restartGroup.k(this) is true and 2 otherwise, then it is
    // merged with the caller's bits.
    val changed2 = changed or (if (restartGroup.k(this)) 4 else 2)
    // Skipping needs the masked value to equal 18, which means bits 2 and 16 are set and bit 1 is
    // clear, and it also needs s() to be true. The call below passes 0 as defaults, so both
    // arguments are used as given.
    if ((changed2 and 19) != 18 || !restartGroup.s()) {
        // The receiver becomes the second argument, so its change bits move up three places into
        // that slot, and the caller's modifier bits move down into the first slot. Example:
        // 4 shl 3 = 32, 32 and 112 = 32.
        loadingOverlay(modifier, this, restartGroup, changed2 shl 3 and 112 or (changed2 shr 3 and 14), 0)
    } else {
        restartGroup.w()
    }
    val endRestartGroup = restartGroup.W()
    if (endRestartGroup != null) {
        // On restart the original changed value is resent with bit 1 set, together with the same
        // modifier.
        endRestartGroup.updateScope { updatedComposer: j_2, _: Int ->
            LoadingOverlay(modifier, updatedComposer, changed or 1)
        }
    }
}

/** [LoadingOverlay] of [state] under the name its restart callback (DispatchingComposableLambda) calls. */
fun showLoadingState(state: UiState<*, *>, modifier: h_2, composer: j_2, changed: Int) =
    state.LoadingOverlay(modifier, composer, changed)

/**
 * Bit 1 of defaults replaces the modifier with the empty Modifier, and bit 2 replaces the state
 * with null, which makes the indicator show.
 */
fun loadingOverlay(modifier: h_2, loadingState: UiState<*, *>?, composer: j_2, changed: Int, defaults: Int) {
    var currentModifier = modifier
    var currentState = loadingState
    val restartGroup = composer.startRestartGroup(1603256563)
    // The modifier uses the low slot (mask 6). A defaulted modifier counts as 6, an unset slot
    // becomes 4 when K is true or 2 otherwise, and bits the caller already set are kept.
    val dirty = if (defaults and 1 != 0) changed or 6 else if (changed and 6 == 0) (if (restartGroup.K(currentModifier)) 4 else 2) or changed else changed
    // For example, defaults = 0 and changed = 0 gives dirty = 4 or 2, then adds 32 or 16 for the
    // state depending on k.
    val dirty2 = if (defaults and 2 != 0) dirty or 48 else if (changed and 48 == 0) dirty or (if (restartGroup.k(currentState)) 32 else 16) else dirty
    if ((dirty2 and 19) != 18 || !restartGroup.s()) {
        if (defaults and 1 != 0) {
            currentModifier = androidx.compose.ui.Modifier
        }
        if (defaults and 2 != 0) {
            currentState = null
        }
        // The progress indicator is shown while there is no state or it is still loading
        if (currentState == null || q_2.D(currentState.state)) {
            val measurePolicy = composehelpers.ComposerCalls.columnMeasurePolicy(restartGroup, androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.CenterHorizontally)
            val keyHash = restartGroup.P
            val localMap = restartGroup.Q()
            val materialized = (restartGroup).materialize(currentModifier)
            val nodeFactory = composehelpers.ComposerCalls.Constructor
            restartGroup.r()
            if (restartGroup.O) {
                restartGroup.t(nodeFactory)
            } else {
                restartGroup.B()
            }
            composehelpers.ComposerCalls.set(restartGroup, measurePolicy, composehelpers.ComposerCalls.SetMeasurePolicy)
            composehelpers.ComposerCalls.set(restartGroup, localMap, composehelpers.ComposerCalls.SetResolvedCompositionLocals)
            val setKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
            // As with the update screen, the key hash is written only when O is true or it differs
            // from f().
            if (restartGroup.O || restartGroup.f() != keyHash) {
                composehelpers.ComposerOutlines.updateCompositeKeyHash(keyHash, restartGroup, keyHash, setKeyHash)
            }
            composehelpers.ComposerCalls.set(restartGroup, materialized, composehelpers.ComposerCalls.SetModifier)
            composehelpers.ComposerCalls.run(restartGroup) { androidx.compose.material.CircularProgressIndicator() }
            // Runs only on the branch that emitted the column, so the node is closed only where it
            // was opened.
            restartGroup.U(true)
        }
    } else {
        restartGroup.w()
    }
    val endRestartGroup = restartGroup.W()
    if (endRestartGroup != null) {
        // The lambda captures the values after fallbacks were applied, yet still passes the
        // original defaults, so the same fallbacks apply again on restart.
        endRestartGroup.updateScope { updatedComposer: j_2, _: Int ->
            loadingOverlay(currentModifier, currentState, updatedComposer, changed or 1, defaults)
        }
    }
}

/**
 * The color is read from LocalContentColor on every call, and nothing is remembered, so each call
 * builds a new configuration with all four ripple alphas set to 0.4.
 */
fun rememberAccentColors(composer: j_2): b2_2 {
    composer.startReplaceGroup(-1306148815)
    val b2 = b2_2((composehelpers.ComposerCalls.consume(composer,androidx.compose.material.LocalContentColor) as x_2), androidx.compose.material.ripple.RippleAlpha(0.4f, 0.4f, 0.4f, 0.4f))
    composer.endReplaceGroup()
    return b2
}
