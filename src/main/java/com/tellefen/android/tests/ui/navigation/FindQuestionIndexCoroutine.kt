package com.tellefen.android.tests.ui.navigation

import com.tellefen.android.tests.models.TestStructure

/**
 * Flat index across all sections in order, e.g. sections of 3 and 2 questions, qid second in
 * section two gives 4. An unknown qid returns the total count, one past the last.
 */
internal fun findQuestionIndex(test: TestStructure, qid: String): Int {
    var currentIndex = 0

    for (section in test.sections) {
        for (question in section.questions) {
            if (question.questionId == qid) return currentIndex
            currentIndex++
        }
    }

    return currentIndex
}

/** The test screen's question pager, under the name the pager's coroutines read. */
internal val databinding.TestFragmentBinding.viewPager get() = pager
