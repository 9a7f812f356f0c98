package com.tellefen.android.pastyearquestion.models

/* The grouping helpers in the call form the decompiled screens use (the list as the argument). */

fun groupByStatus(questions: List<PastYearQuestion>): ArrayList<PastYearQuestionGroup> = questions.groupByStatus()

fun groupsToMap(groups: List<PastYearQuestionGroup>): LinkedHashMap<String, List<PastYearQuestion>> = groups.groupsToMap()


/**
 * The question's place in its test, under the name the analysis orders ([CorrectGroupOrder],
 * [WrongGroupOrder], [NotAttemptedGroupOrder]) sort by: [groupByStatus] orders the same three
 * groups by `userState.position` ([ScoreComparator]).
 */
internal val app.question.Question.UserState.lastUpdated: Int get() = position

/**
 * The grouping in the coroutine form the test analysis' preview launches it by
 * (navigateToPreviewAction: `withContext(Dispatchers.Default, ...)`): the filter as a kind-switch
 * (ScreenActionHandler kind 15 keeps every question) and the coroutine's unused completion.
 */
fun CorrectWrongNoneGroupsCoroutine(
    groups: List<PastYearQuestionGroup>,
    block: (Any?) -> Any?,
    completion: Any?,
): suspend kotlinx.coroutines.CoroutineScope.() -> List<PastYearQuestionGroup> =
    { CorrectWrongNoneGroupsCoroutine(groups) { block(it) as Boolean }.run() }
