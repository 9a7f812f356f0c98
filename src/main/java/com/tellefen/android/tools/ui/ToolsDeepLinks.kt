package com.tellefen.android.tools.ui

/**
 * The study tools' routes in the home graph (HomeActivity) by tool, for links built before the
 * graph is set.
 */
object ToolsDeepLinks {
    val routes: Map<String, String> = mapOf(
        "tasks" to "tools/tasks/home",
        "tracking" to "tools/tracking/home",
        "reminders" to "tools/reminder/home",
        "goals" to "tools/goals",
    )
}
