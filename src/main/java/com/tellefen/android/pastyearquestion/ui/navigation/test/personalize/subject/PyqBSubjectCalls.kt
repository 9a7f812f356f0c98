package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.runtime.State

/** The count a long state holds, as the batch messages read it. */
internal fun getLongValue(count: State<Long>): Long = count.value
