package com.tellefen.android.tests.models

/** [getPreviewGroups] of [questions], in the form the analysis screens call it. */
suspend fun getPreviewGroups(
    questions: List<TestQuestion>,
    state: Map<String, TestQuestion.UserState>,
): Map<String, List<TestQuestion>> = questions.getPreviewGroups(state)
