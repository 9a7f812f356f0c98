/*
 * Builds the two-tab gift card screen, with a card holding the tab row above a horizontal pager.
 * One PagerState and one coroutine scope are created here and shared by the tab row and its scroll
 * actions, so tapping a tab and swiping stay in step. Each page is drawn by PagerPageContent,
 * which calls back into the fragment with the nav controller found from the compose view.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.findNavController
import kotlinx.coroutines.CoroutineScope

internal class GiftCardScreen(
    private val composeView: ComposeView,
    private val fragment: PurchaseGiftCardsFragment
) {

    @Composable
    operator fun invoke() {
        // findNavController throws unless the view sits inside a navigation host, and remember
        // keeps the lookup from repeating on each recomposition.
        val navController: NavController = remember { composeView.findNavController() }
        Column(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(), Arrangement.Top, Alignment.Start
        ) {
            // The "page" argument selects the initial tab; missing or invalid values open the first one.
            val pageIndexNumber = fragment.arguments?.getString("page")?.toIntOrNull() ?: 0
            // The lambda gives the page count, fixed at two to match the two tabs and the two
            // branches in PagerPageContent.
            val pagerState: PagerState = rememberPagerState(pageIndexNumber) { 2 }
            val coroutineScope: CoroutineScope = rememberCoroutineScope()
            // The bottom padding is zero, so the tab card sits directly on top of the pager.
            Card(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 8.dp,
                        top = 8.dp,
                        end = 8.dp, bottom = 0.dp
                    )
            ) {
                PagerTabRow(pagerState, coroutineScope)()
            }
            HorizontalPager(pagerState) { page ->
                PagerPageContent(fragment, navController)(this, page)
            }
        }
    }
}
