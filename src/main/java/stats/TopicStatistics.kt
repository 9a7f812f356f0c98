package stats

/**
 * A chapter's or topic's practice statistics under the package the statistics rows import; the
 * service's model is [userdata.TopicStatistics]. The rows read its counts in call form.
 */
typealias TopicStatistics = userdata.TopicStatistics

/** Correct answers. */
fun TopicStatistics.correct(): Int = correctCount

/** Wrong answers. */
fun TopicStatistics.wrong(): Int = wrongCount

/** Accuracy in percent. */
fun TopicStatistics.accuracy(): Double = accuracy

/** Time spent, in milliseconds. */
fun TopicStatistics.timeSpent(): Long = timeSpent
