package com.tellefen.android.pastyearquestion.models

/* The grouping helpers in the call form the decompiled screens use (the list as the argument). */

fun groupByStatus(questions: List<PastYearQuestion>): ArrayList<PastYearQuestionGroup> = questions.groupByStatus()

fun groupsToMap(groups: List<PastYearQuestionGroup>): LinkedHashMap<String, List<PastYearQuestion>> = groups.groupsToMap()
