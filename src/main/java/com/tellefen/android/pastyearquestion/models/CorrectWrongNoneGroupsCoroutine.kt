/*
 * Splits the questions of the given groups into Correct, Wrong and Not Attempted groups, keeping
 * only questions the block accepts. Each bucket is sorted by its own comparator, titled with its
 * size and dropped when empty, so the result holds zero to three groups.
 */
package com.tellefen.android.pastyearquestion.models

internal class CorrectWrongNoneGroupsCoroutine(
        private val groups: List<PastYearQuestionGroup>,
        private val block: (PastYearQuestion) -> Boolean
) {
    fun run(): List<PastYearQuestionGroup> {

        // 0: correct, 1: wrong, 2: not attempted
        val grouped = arrayListOf<ArrayList<PastYearQuestion>>(arrayListOf(), arrayListOf(), arrayListOf())

        groups.flatten()
                .filter { block(it) }
                .forEach {
                    // An unattempted question goes to index 2 whatever its isRight value; only
                    // attempted ones are split on isRight.
                    if (it.isAttempted) {
                        if (it.userState.isRight)
                            grouped[0].add(it)
                        else
                            grouped[1].add(it)
                    } else {
                        grouped[2].add(it)
                    }
                }

        // A title carries its count, so four correct answers give "Correct (4)"; because empty
        // buckets are filtered out, a group's position in the result does not match its bucket
        // index.
        val x = listOf(
                PastYearQuestionGroup(
                        questions = grouped[0].sortedWith(CorrectGroupOrder()),
                        title = "Correct (${grouped[0].size})"
                ),
                PastYearQuestionGroup(
                        questions = grouped[1].sortedWith(WrongGroupOrder()),
                        title = "Wrong (${grouped[1].size})"
                ),
                PastYearQuestionGroup(
                        questions = grouped[2].sortedWith(NotAttemptedGroupOrder()),
                        title = "Not Attempted (${grouped[2].size})"
                )
        ).filter { it.questions.isNotEmpty() } as ArrayList

        return x
    }
}
