package model

/**
 * A study tool's state as its card shows it: how much of it is [completed], in percent (42 shows
 * as "42%").
 */
open class ToolState(val completed: Int)

/** A tool whose study time is counted too: [timeSpent] in milliseconds. */
class TimedToolState(completed: Int, private val timeSpent: Long) : ToolState(completed) {
    fun timeSpent(): Long = timeSpent
}

/** A task group as the task groups' tab row names it: one tab (and page) per group. */
typealias ToolTab = models.TaskGroup
