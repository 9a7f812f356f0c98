package com.tellefen.android.metadata.ui.common

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.tellefen.android.tools.ui.navigation.goals.GoalsFragment
import com.tellefen.android.tools.ui.navigation.goals.viewmodels.GoalsViewModel
import models.Goal

/*
 * The rows of the goals list as LazyListContent's goals kind lays it out: each goal's card, then
 * each goal's summary, keyed through the key function it is given (index -> key of that goal).
 */

class GoalsItemKeyLambda(private val key: (Any?) -> Any?, private val goals: List<Goal>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(goals[index])!!
}

class GoalsContentTypeLambda(private val type: (Any?) -> Any?, private val goals: List<Goal>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = type(goals[index])
}

/** Goal rows carry no content type. */
object GoalsItemType : (Any?) -> Any? {
    override fun invoke(goal: Any?): Any? = null
}

/** The goal card of row [index] (GoalsFragment.goalCard). */
class GoalsItemContent(
    private val goals: List<Goal>,
    private val fragment: GoalsFragment,
    private val data: GoalsViewModel.Data,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        fragment.goalCard(goals[index], data.pref, data.last7Days)
    }
}

typealias GoalsUpdateItemKeyLambda = GoalsItemKeyLambda
typealias GoalsUpdateContentTypeLambda = GoalsContentTypeLambda
typealias GoalsUpdateItemType = GoalsItemType

/** The goal summary of row [index] (GoalsFragment.goalSummary). */
class GoalsUpdateItemContent(
    private val goals: List<Goal>,
    private val fragment: GoalsFragment,
    private val data: GoalsViewModel.Data,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        fragment.goalSummary(goals[index], data.pref)
    }
}
