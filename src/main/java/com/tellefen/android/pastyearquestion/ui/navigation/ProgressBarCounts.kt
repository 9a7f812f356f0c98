package com.tellefen.android.pastyearquestion.ui.navigation

import app.statistics.TopicStatistics

/* A topic's practice counts under the names the progress bar (ProgressBarSegments) reads them. */

/** Questions answered right. */
internal val TopicStatistics.correct: Int get() = correctCount

/** Questions answered wrong. */
internal val TopicStatistics.incorrect: Int get() = wrongCount

/** Questions not attempted yet. */
internal val TopicStatistics.unattempted: Int get() = total - attempted
