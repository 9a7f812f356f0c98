package com.tellefen.android.tests.ui.viewmodels

import com.tellefen.android.core.ServiceException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import api.ApiHolder
import java.util.Date

internal suspend fun CoroutineScope.submitTest(viewModel: TestViewModel, block: (analysisId: String) -> Unit, errorMessage: (message: String) -> Unit) {
    try {
        val session = viewModel.getSession()
        val now = Date()
        val newSession = session.copy(
            state = session.state.toMutableMap(),
            lastAttempted = now
        )
        ApiHolder.saveSession(newSession)
        val analysis = ApiHolder.testOperationEndpoint.submit(newSession.testId)
        // Cleared only after the server accepted the submission, so a failed submit keeps the
        // locally saved session.
        TestViewModel.SessionPrefs.prefs.value.edit().putString("_session", null).apply()
        viewModel.resetState()
        if (isActive) {
            block(analysis.analysisId)
        }
    } catch (e: ServiceException) {
        if (isActive) {
            errorMessage(e.message ?: "Unknown Error")
        }
    }
}

/**
 * [submitTest] in the form the finished-test dialog launches it: the submission as the coroutine
 * block itself, handing the new analysis id to [onSubmitted] and a failure's message to [onError].
 */
internal class SubmitTestCoroutine(
    private val viewModel: TestViewModel,
    private val onSubmitted: (Any?) -> Any?,
    private val onError: (String) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.submitTest(viewModel, { analysisId -> onSubmitted(analysisId) }, onError)
    }
}
