/*
 * A no-argument callback that writes its fixed batch index into the shared integer state each time
 * it runs.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.runtime.MutableIntState

/**
 * Selects the batch at [index].
 */
class SelectBatchAction(
    private val index: Int,
    private val state: MutableIntState
) : Function0<Unit> {
    override operator fun invoke() {
        state.intValue = index
    }
}
