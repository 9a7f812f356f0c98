package composables

import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession

/**
 * The session's running value that [DispatchLambda]'s last branch starts a live data with: the
 * time spent so far (the test clock continues from it).
 */
internal fun PastYearQuestionSession.currentValue(): Long = timeSpent
