package app.keys

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabPosition
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.lerp
import androidx.fragment.app.Fragment
import androidx.navigation.AnimBuilder
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.NavHostFragment
import com.tellefen.android.core.R

/**
 * Navigation helpers the screens share: a fragment's NavController, the app's standard slide
 * transitions, the pager tab indicator, and small colour and ordering helpers.
 */
object NavigationHelper {
    @JvmStatic fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
    @JvmStatic fun navController(fragment: Fragment): NavController = findNavController(fragment)
    @JvmStatic fun getNavController(fragment: Fragment): NavController = findNavController(fragment)
    @JvmStatic fun navControllerFor(fragment: Fragment): NavController = findNavController(fragment)
    @JvmStatic fun navControllerOf(fragment: Fragment): NavController = findNavController(fragment)
    @JvmStatic fun of(fragment: Fragment): NavController = findNavController(fragment)
    @JvmStatic fun find(fragment: Fragment): NavController = findNavController(fragment)

    /** The app's transitions: the new screen slides in from the right, and back out to it. */
    @JvmStatic fun applyDefaults(anim: AnimBuilder) {
        anim.enter = R.anim.slide_in_right
        anim.exit = R.anim.slide_out_left
        anim.popEnter = R.anim.slide_in_left
        anim.popExit = R.anim.slide_out_right
    }

    /** Navigation options with the app's transitions. */
    @JvmStatic fun configure(builder: NavOptionsBuilder) = builder.anim { applyDefaults(this) }
    @JvmStatic fun applyDefaults(builder: NavOptionsBuilder) = configure(builder)
    @JvmStatic fun configureNavOptions(builder: NavOptionsBuilder) = configure(builder)
    @JvmStatic fun applyOptions(builder: NavOptionsBuilder) = configure(builder)
    @JvmStatic fun applyChaptersOptions(builder: NavOptionsBuilder) = configure(builder)
    @JvmStatic fun applyTrackingOptions(builder: NavOptionsBuilder) = configure(builder)

    @JvmStatic fun luminance(color: Color): Float = color.luminance()

    /** The same for a packed colour value. */
    @JvmStatic fun luminance(color: Long): Float = Color(color.toULong()).luminance()
    @JvmStatic fun colorFromArgb(argb: Int): Color = Color(argb)
    @JvmStatic fun toArgb(color: Color): Int = color.toArgb()

    /** Orders nulls first, then by natural order. */
    @JvmStatic fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    /**
     * The same placement for the tab positions a decompiled indicator slot receives untyped (its
     * `List<*>` argument holds the tab row's TabPositions).
     */
    @JvmStatic @JvmName("tabIndicatorOffsetOf")
    fun tabIndicatorOffset(pagerState: PagerState, tabPositions: List<*>): Modifier =
        tabIndicatorOffset(pagerState, tabPositions.filterIsInstance<TabPosition>())

    /**
     * Places a tab row's indicator under the pager's position, sliding between two tabs as the
     * pager is dragged.
     */
    @JvmStatic fun tabIndicatorOffset(pagerState: PagerState, tabPositions: List<TabPosition>): Modifier =
        Modifier.layout { measurable, constraints ->
            if (tabPositions.isEmpty()) {
                layout(constraints.maxWidth, 0) {}
            } else {
                val page = pagerState.currentPage.coerceIn(0, tabPositions.lastIndex)
                val fraction = pagerState.currentPageOffsetFraction
                val current = tabPositions[page]
                val target = tabPositions.getOrNull(if (fraction > 0) page + 1 else page - 1) ?: current
                val share = kotlin.math.abs(fraction)
                val width = lerp(current.width, target.width, share).roundToPx()
                val left = lerp(current.left, target.left, share).roundToPx()
                val placeable = measurable.measure(Constraints(minWidth = width, maxWidth = width,
                    minHeight = 0, maxHeight = constraints.maxHeight))
                layout(constraints.maxWidth, maxOf(placeable.height, constraints.minHeight)) {
                    placeable.placeRelative(left, maxOf(constraints.minHeight - placeable.height, 0))
                }
            }
        }
    @JvmStatic fun pagerTabIndicatorOffset(pagerState: PagerState, tabPositions: List<TabPosition>): Modifier =
        tabIndicatorOffset(pagerState, tabPositions)
}
