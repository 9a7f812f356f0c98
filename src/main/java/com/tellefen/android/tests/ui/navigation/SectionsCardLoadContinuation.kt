/*
 * Loads one section's performance figures and its preview question groups into Compose state, as a
 * suspending function of a CoroutineScope. The performance work runs on Dispatchers.Default, and
 * then the preview groups are computed on the calling dispatcher. Both results are written to
 * MutableState owned by the caller, so readers recompose as each one arrives.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.runtime.MutableState
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.tellefen.android.tests.models.TestAnalysisPerformance
import com.tellefen.android.tests.models.TestPerformanceCoroutine
import com.tellefen.android.tests.models.TestQuestion
import com.tellefen.android.tests.models.getPreviewGroups
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * index selects the entry in testAnalysis.test.sections, and a value outside that list throws when
 * invoke reads it.
 */
internal class SectionsCardLoadContinuation(
	private val testAnalysis: TestAnalysisDetail,
	private val index: Int,
	private val performanceDelegate: MutableState<TestAnalysisPerformance?>,
	private val previewGroupDelegate: MutableState<Map<String, List<TestQuestion>>>,
) : suspend (CoroutineScope) -> Unit {
	/** The form the section card builds it in, with the (unused) completion the decompiled call passes. */
	constructor(
		testAnalysis: TestAnalysisDetail,
		index: Int,
		performanceDelegate: MutableState<TestAnalysisPerformance?>,
		previewGroupDelegate: MutableState<Map<String, List<TestQuestion>>>,
		@Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
	) : this(testAnalysis, index, performanceDelegate, previewGroupDelegate)

	override suspend fun invoke(scope: CoroutineScope) {
		// TestPerformanceCoroutine is the block passed to withContext, so it runs on Default and
		// its result becomes the new performance value.
		performanceDelegate.value = withContext(
			Dispatchers.Default,
			TestPerformanceCoroutine(testAnalysis.test.sections[index], testAnalysis.state, null),
		)

		// This runs only after the performance value is set, because withContext suspends until
		// its block finishes. The scope parameter is not used.
		previewGroupDelegate.value = getPreviewGroups(testAnalysis.test.sections[index].questions, testAnalysis.state)
	}
}
