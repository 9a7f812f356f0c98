package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import com.tellefen.android.core.extensions.toSlug
import com.tellefen.android.pastyearquestion.models.GroupAnalysisCoroutine
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup

/**
 * The key a question has in a group tab of [type], as [PrepareViewModelCoroutine] builds the tabs:
 * 0 its type, 1 its subject, 2 its paper, 4 its marks, any other its chapter.
 */
internal fun groupKey(type: Int, question: PastYearQuestion): String = when (type) {
    0 -> question.type.value
    1 -> question.subject
    2 -> question.paperId
    4 -> question.marks.toString()
    else -> question.chapter
}

/**
 * The list of one group tab ([type], [id]) in the order [app.list.GroupItemViewType] reads it: the
 * analysis of all the tab's questions, the title of its sections ([sectionTitle], the view
 * model's typeLabel), then one analysis per section: per chapter in a subject's tab (1), per paper
 * in a chapter's tab (3), per paper section otherwise. A tab with no questions throws
 * NoSuchElementException (its screen then closes).
 */
internal fun singleGroupItems(
    groups: List<PastYearQuestionGroup>,
    type: Int,
    id: String,
    sectionTitle: String,
): List<Any> {
    val inTab: (PastYearQuestion) -> Boolean = { groupKey(type, it) == id }
    val summary = GroupAnalysisCoroutine(groups, inTab, { id }, { id }, { _, _ -> true }).run().first()
    val sections = when (type) {
        1 -> GroupAnalysisCoroutine(groups, inTab, { it.chapter }, { toSlug(it as String) }, { key, q -> q.chapter == key })
        3 -> GroupAnalysisCoroutine(groups, inTab, { it.paperTitle }, { it as String }, { key, q -> q.paperTitle == key })
        // A question in several sections is counted under each of them.
        else -> GroupAnalysisCoroutine(groups, inTab, { it.section.firstOrNull().orEmpty() }, { it as String }, { key, q -> key in q.section.ifEmpty { listOf("") } })
    }.run()
    return listOf(summary, sectionTitle) + sections
}
