package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.runtime.MutableLongState

/** The value of a long state under its minified getter name (`maxQuestionCount.b()`). */
fun MutableLongState.b(): Long = longValue
