package com.tellefen.android.pastyearquestion.models

import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * [GroupPerformanceCoroutine] in the form the decompiled loaders hand to withContext: built with
 * the coroutine's completion last (null for a fresh start), it computes the groups' performance
 * when run.
 */
internal fun GroupPerformanceCoroutine(
    groups: List<PastYearQuestionGroup>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
): suspend CoroutineScope.() -> PastYearQuestionTest.Performance = { GroupPerformanceCoroutine(groups).run() }
