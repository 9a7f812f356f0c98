/*
 * Draws the attempts summary as captions: first the question count and allotted time from
 * uiState's TestInfo, then an error-colored notice once the list of analysis summaries has reached
 * the test's maxAttempt. The notice ends with a String read from a derived state built over
 * showWarning and uiState. The composer stores that state and reuses it while the same data pair
 * is shown.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.material.S3_2
import androidx.compose.material.Z_2
import com.tellefen.android.core.ServiceException
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.ui.components.ComponentActionLambda
import com.tellefen.android.core.extensions.formatDurationWords
import com.tellefen.android.tests.models.TestAnalysisSummary
import com.tellefen.android.tests.models.TestInfo

/**
 * Content composable for attempts summary.
 *
 * This composable renders the number of questions and the time allotted for the test, and a notice about the
 * attempt limit once the number of attempts has reached the maximum.
 *
 * @param uiState The UI state of the attempts summary.
 * @param showWarning State passed to the derived suffix of the attempt limit notice.
 */
internal class AttemptsSummaryContent(
    private val uiState: State<UiState<Pair<TestInfo, List<TestAnalysisSummary>>, ServiceException>>,
    private val showWarning: State<Boolean>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Only when (changed and 0b11) equals 0b10 and the composer is skipping does the call skip
        // to the group end. Any other value recomposes both captions.
        if (changed and 0b11 != 0b10 || !composer.skipping) {
            val data = uiState.value.data
            val questions = data?.first?.totalQuestions
            val timeAllotted = data?.first?.timeAllotted?.formatDurationWords()
            // Both values come from the TestInfo half of the pair. For example, 40 questions gives
            // "40 questions • " followed by the formatted duration.
            val text = "$questions questions • $timeAllotted"
            val typography = composehelpers.ComposerCalls.LocalTypography
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = text, style = (composehelpers.ComposerCalls.consume(composer,typography) as S3_2).caption) }
            // A null summary list counts as 0. With maxAttempt 2, two summaries show the notice
            // and one does not.
            if ((uiState.value.data?.second?.size ?: 0) >= uiState.value.data!!.first.maxAttempt) {
                val attemptsData = uiState.value.data
                composer.startReplaceGroup(1312241600)
                val changedKey = composer.changedInstance(attemptsData)
                var rememberedValue = composer.rememberedValue()
                // The derived state is rebuilt only when the data pair is a different instance or
                // nothing is stored yet. Recompositions with the same pair keep reading the same
                // state.
                if (changedKey || rememberedValue == Composer.Empty) {
                    rememberedValue = derivedStateOf(ComponentActionLambda(showWarning, 15, uiState))
                    composer.updateRememberedValue(rememberedValue)
                }
                val value = rememberedValue as State<*>
                composer.endReplaceGroup()

                val maxAttempts = attemptsData?.first?.maxAttempt
                // A maxAttempt of 1 yields "...1 time" and 3 yields "...3 times", followed by the
                // derived value cast to String.
                val pluralSuffix = if ((attemptsData?.first?.maxAttempt ?: 0) > 1) "s" else ""
                val warningMessage = "You can only attempt this test $maxAttempts time$pluralSuffix${value.value as String}"
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = warningMessage, style = (composehelpers.ComposerCalls.consume(composer,typography) as S3_2).caption.copy(color = composehelpers.ComposerCalls.value(composer) { androidx.compose.material.MaterialTheme.colors.error })) }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
