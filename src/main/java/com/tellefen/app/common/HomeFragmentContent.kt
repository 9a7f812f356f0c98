/*
 * Renders the home screen from the exam feature state that appViewModel exposes. When that state
 * is ready, it works out whether to show the notification prompt, loads the home-page banners and
 * lays out an adaptive grid whose content comes from HomeGridContent. It also starts
 * HomeFeaturesCoroutine for each new state value. Loading and error states each draw their own
 * overlay, and UpdateBanner is drawn in every state.
 */
package com.tellefen.app.common

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.tellefen.android.design.compose.getBanners
import com.tellefen.android.design.views.ErrorController
import com.tellefen.android.design.views.LoadingOverlay
import com.tellefen.android.pastyearquestion.ui.navigation.HomeGridContent
import notifications.getLastNotificationTime
import permissions.NotificationPermission
import uistate.isError
import uistate.isLoading
import uistate.isReady
import java.util.concurrent.TimeUnit

/**
 * The HomeFragment receiver supplies appViewModel and is handed on as the fragment to the grid
 * content, the coroutine and the retry action. gridState is passed straight through as the grid
 * items.
 */
@Composable
fun HomeFragment.HomeDashboard(
    navController: androidx.navigation.NavController,
    gridState: q0_2<List<*>?>
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The State holder, not just its value, is passed to the coroutine later, so it can read
        // values emitted after launch.
        val state = appViewModel.examFeaturesFlow.collectAsState()
        val stateData = state.value
        // The three checks are separate ifs rather than an else chain, so each one that holds
        // draws its part into the same Column.
        if (stateData.isReady()) {

            // The runtime notification permission exists only from API 33 (TIRAMISU), so older
            // devices are treated as allowed without a check.
            val notifyAllowed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val context = LocalContext.current
                val lifecycleOwner = LocalLifecycleOwner.current

                // Keying remember on the lifecycle state and the last notification time recomputes
                // the result when the screen returns to a new lifecycle state or a notification is
                // recorded.
                val time = getLastNotificationTime()
                val lifecycleState = lifecycleOwner.lifecycle.currentState

                // Only re-check the permission once at least 12 hours have passed
                remember(lifecycleState, time) {
                    // For example, if the last notification was 10 hours ago, the result is true
                    // without asking. If it was 13 hours ago, the actual permission result is
                    // used.
                    if (System.currentTimeMillis() - time >= TimeUnit.HOURS.toMillis(12) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        NotificationPermission(context).isGranted()
                    } else {
                        true
                    }
                }
            } else {
                true
            }
            val bannerData = getBanners(spaces = arrayOf("home-page"))


            // With 700dp of width, removing 8dp modifier padding and 8dp content padding per side
            // leaves 668dp. Two 320dp columns plus 8dp spacing need 648dp, so two columns are
            // shown.
            LazyVerticalGrid(

                columns = GridCells.Adaptive(minSize = 320.dp),
                modifier = Modifier
                    .fillMaxSize(1f)
                    .padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                contentPadding = PaddingValues(8.dp),
                content = HomeGridContent(
                    notificationsAllowed = notifyAllowed,
                    notices = bannerData,
                    fragment = this@HomeDashboard,
                    items = gridState,
                    navController = navController
                )
            )

            // The effect restarts, cancelling the previous run, whenever state.value changes. It
            // is also cancelled once the state stops being ready and this branch leaves
            // composition.
            LaunchedEffect(state.value) {
                HomeFeaturesCoroutine(this@HomeDashboard, state).invoke(this)
            }

        }

        if (state.value.isLoading()) {
            LoadingOverlay(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .padding(8.dp)
            )
        }

        // The retry action is built from the fragment and index 1. The error content and its retry
        // are drawn by ErrorController from the current state.
        if (state.value.isError()) {
            ErrorController(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .padding(8.dp),
                state = state.value,
                onRetry = HomeFragmentAction(this@HomeDashboard, 1)
            )
        }

        // Added last in the Column, so it sits after whichever state content was drawn above it.
        UpdateBanner(modifier = Modifier.fillMaxSize(1f))
    }
}
