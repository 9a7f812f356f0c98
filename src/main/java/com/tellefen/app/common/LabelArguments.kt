package com.tellefen.app.common

import androidx.navigation.NavArgument
import androidx.navigation.NavGraph
import androidx.navigation.NavType

/**
 * The home graph's labels name route and link values ("{title} Chapters"), which the graph does not
 * declare as arguments. The action bar fills a label in from the destination's declared arguments
 * (an undeclared one fails), so each value a label names is declared as an optional string.
 */
object LabelArguments {
    private val placeholder = Regex("\\{(.+?)\\}")

    fun declare(graph: NavGraph) {
        for (destination in graph) {
            val label = destination.label?.toString() ?: continue
            placeholder.findAll(label).map { it.groupValues[1] }.filter { it !in destination.arguments }.toSet().forEach {
                destination.addArgument(it, NavArgument.Builder().setType(NavType.StringType).setIsNullable(true).setDefaultValue(null).build())
            }
        }
    }
}
