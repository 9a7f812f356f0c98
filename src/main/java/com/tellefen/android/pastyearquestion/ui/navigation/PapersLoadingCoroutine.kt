/*
 * Builds paper and question-type selection state from a PastYearQuestionGroup's questions and
 * writes it into Compose state holders. run has GroupPapersCoroutine fill papers, select every
 * title and set totalPapers. It then has PaperNamesCoroutine collect the distinct question types,
 * which fill both selectedQTypes and questionTypes, so everything starts selected.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.tellefen.android.core.models.QuestionType
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PapersLoadingCoroutine(
    private val group: PastYearQuestionGroup,
    private val papers: MutableState<List<Pair<Int, List<Pair<String, Int>>>>?>,
    private val selectedPapers: MutableState<List<String>>,
    private val totalPapers: MutableIntState,
    private val selectedQTypes: MutableState<List<QuestionType>>,
    private val questionTypes: MutableState<List<QuestionType>>
) {
    /**
     * The steps run one after the other; GroupPapersCoroutine writes its state on
     * Dispatchers.Default, while the two type lists are set in the caller's context after
     * withContext returns.
     */
    suspend fun run() {
        withContext(Dispatchers.Default) {
            GroupPapersCoroutine(
                group = group,
                papers = papers,
                selectedPapers = selectedPapers,
                totalPapers = totalPapers
            ).run()
        }

        val qTypes = withContext(Dispatchers.Default) {
            PaperNamesCoroutine(group).run()
        }
        selectedQTypes.value = qTypes.toList()
        questionTypes.value = qTypes
    }

    class GroupPapersCoroutine(
        private val group: PastYearQuestionGroup,
        private val papers: MutableState<List<Pair<Int, List<Pair<String, Int>>>>?>,
        private val selectedPapers: MutableState<List<String>>,
        private val totalPapers: MutableIntState
    ) {

        fun run() {
            // Years come newest first, and titles within a year keep the order they first appear
            // in. Example: (2021,P1),(2022,P1),(2022,P2),(2022,P1) gives
            // [(2022,[(P1,2),(P2,1)]),(2021,[(P1,1)])].
            val years = group.questions.map { it.year }.distinct().sortedWith(reverseOrder())
            // For each year: the distinct paper titles and how many questions each has
            papers.value = years.map { year ->
                val pyq = group.questions.filter { it.year == year }
                year to pyq.map { it.paperTitle }.distinct().map {
                    it to pyq.count { pq -> pq.paperTitle == it }
                }
            }

            // Every paper starts out selected
            selectedPapers.value = papers.value?.flatMap { it.second.map { it.first } }?.toList() ?: emptyList()
            // Titles from all years are flattened without removing duplicates, so that example
            // selects [P1,P2,P1] and counts 3; an empty group gives an empty list and 0.
            totalPapers.intValue = selectedPapers.value.size
        }

    }

    class PaperNamesCoroutine(
        private val group: PastYearQuestionGroup
    ) {
        fun run(): List<QuestionType> {
            return group.questions.map { it.type }.distinct()
        }
    }

}
