package statistics

/** A chapter's or topic's practice statistics, as `design.compose.StatsContentLambda` names them. */
typealias TopicStatistics = userdata.TopicStatistics
