package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.navigation.fragment.findNavController
import com.tellefen.android.pastyearquestion.models.UpcomingQuizDetail
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the [quiz] the prepare sheet shows: closes the sheet and opens the quiz screen, as the
 * sheet's own start button does. Launched as a coroutine block (the last constructor argument is
 * the unused continuation slot of its decompiled callers).
 */
class StartQuizCoroutine(
    private val quiz: UpcomingQuizDetail,
    private val fragment: PrepareQuizFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val navController = fragment.findNavController()
        fragment.dismiss()
        navController.navigate("pyq/quiz/{id}".replace("{id}", quiz.quizId))
    }
}
