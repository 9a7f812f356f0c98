package topic

/**
 * A row of a topic list: a [TopicHeader] or a topic's [TopicProgress]
 * (`design.compose.StatsContentLambda` draws a progress bar for the latter).
 */
interface TopicItem

/** A topic's progress: how many times it has been revised. */
class TopicProgress(val revisionCount: Int) : TopicItem
