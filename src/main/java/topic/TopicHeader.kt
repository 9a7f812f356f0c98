package topic

/** A topic's header row: the title `design.compose.ComposeContentLambda` draws for it. */
class TopicHeader(val title: String) : TopicItem
