package com.tellefen.app.common

import kotlinx.coroutines.CoroutineScope

/**
 * [recheckForTestCoroutine] as a job to launch: the home's saved test session and its stored
 * tests are loaded again into [viewModel].
 */
class RecheckForTestCoroutine(
    val viewModel: HomeFragment.StateViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = recheckForTestCoroutine(viewModel)
}
