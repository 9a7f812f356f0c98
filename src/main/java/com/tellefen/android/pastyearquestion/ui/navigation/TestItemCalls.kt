package com.tellefen.android.pastyearquestion.ui.navigation

import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import java.util.Date

/** The test's time under the name the test list's title text reads it (`time2`, the field beside the getter). */
internal val PastYearQuestionTest.time2: Date get() = time
