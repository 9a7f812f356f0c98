package com.tellefen.android.pastyearquestion.ui.dialogs

import kotlinx.coroutines.CoroutineScope

/** [startIfNoSession] of [dialog] as a job to launch (the form the kind-switch callbacks start it in). */
class StartIfNoSessionJob(
    val dialog: PracticeResumeOrStartOverDialog,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.startIfNoSession()
    }
}
