package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.tellefen.android.pastyearquestion.ui.components.StatusLegend

/** The fixed rows of the quiz's question palette (NavigationFragment, UserProfileFilterLambda kind 2). */
object NavigationComposables {

    /**
     * The row under the palette's tab header: the legend of the question status colours, in the
     * layout with the status counters the palette's groups show (as on the quiz home).
     */
    val introContent: @Composable LazyItemScope.() -> Unit = { StatusLegend(true) }
}
