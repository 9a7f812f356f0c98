package app.statistics

/**
 * A chapter's or topic's practice statistics under the package the progress bar
 * (ProgressBarSegments) imports; the service's model is [userdata.TopicStatistics].
 */
typealias TopicStatistics = userdata.TopicStatistics
