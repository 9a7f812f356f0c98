package com.tellefen.app.common

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.Image
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import J2.NavEntry
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.app.R
import images.rememberNavImagePainter
import composables.LastPermTimeLiveData

/*
 * The parts of the home screen (HomeFragment) that its file calls: the Play in-app update banner's
 * message, progress and action, the notification card, the screen's content root, its
 * retry action and the observer that puts up the pass sheet.
 */

/** The update banner's message for the update on offer and the download's state. */
internal fun updateMessageRes(updateInfo: State<AppUpdateInfo?>, installState: State<InstallState?>): Int =
    when (installState.value?.installStatus()) {
        InstallStatus.PENDING -> R.string.update_pending
        InstallStatus.DOWNLOADING -> R.string.update_downloading
        InstallStatus.DOWNLOADED -> R.string.update_downloaded
        InstallStatus.FAILED, InstallStatus.CANCELED -> R.string.update_failed
        else -> if (updateInfo.value != null) R.string.update_available else R.string.update_failed
    }

/** The message's text; while downloading it carries the percentage done. */
internal fun updateMessage(installState: State<InstallState?>, context: Context, messageRes: State<Int>): String {
    val progress = installProgress(installState)
    return if (messageRes.value == R.string.update_downloading && progress != null) {
        context.getString(R.string.update_downloading_percent, (progress * 100).toInt())
    } else {
        context.getString(messageRes.value)
    }
}

/** The download's progress from 0 to 1, or null when nothing is downloading. */
internal fun installProgress(installState: State<InstallState?>): Float? {
    val state = installState.value ?: return null
    if (state.installStatus() != InstallStatus.DOWNLOADING || state.totalBytesToDownload() <= 0) return null
    return state.bytesDownloaded().toFloat() / state.totalBytesToDownload()
}

/** An image of the image CDN, loaded for the size [modifier] gives it. */
@Composable
internal fun RemoteImage(url: String, modifier: Modifier) {
    Image(painter = rememberNavImagePainter(url, 25.dp, 25.dp), contentDescription = null, modifier = modifier)
}

/** The update banner's message line. */
@Composable
internal fun UpdateDescription(message: State<String>) {
    Text(text = message.value, style = MaterialTheme.typography.caption)
}

/**
 * The update banner's button: restarts into a downloaded update, or starts the flexible update
 * flow of the update on offer.
 */
@Composable
internal fun UpdateAction(messageRes: State<Int>, fragment: HomeFragment, updateInfo: State<AppUpdateInfo?>, context: Context) {
    val downloaded = messageRes.value == R.string.update_downloaded
    TextButton(onClick = {
        val manager = fragment.updateViewModel.appUpdateManager
        val info = updateInfo.value
        if (downloaded) {
            manager.completeUpdate()
        } else if (info != null) {
            manager.startUpdateFlow(info, fragment.requireActivity(), AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
        }
    }) {
        Text(stringResource(if (downloaded) R.string.update_restart else R.string.update_action))
    }
}

/**
 * The card asking to allow notifications (Android 13 on), on the card's [color]: the first
 * commit's content ([PermissionRationaleContent]) with the time of the last attempt, which its
 * buttons store ("Not now" records it, "Allow" asks for the permission the first time and opens
 * the app's settings after that).
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun HomeFragmentContent(
    color: Color,
    sharedPreferences: SharedPreferences,
    fragment: HomeFragment,
    permission: PermissionState,
) {
    val lastAttempt = remember(sharedPreferences) { LastPermTimeLiveData(sharedPreferences) }.observeAsState(0L)
    Box(Modifier.background(color)) {
        PermissionRationaleContent(lastAttempt.value ?: 0L, sharedPreferences, fragment, permission)(
            currentComposer,
            0,
        )
    }
}

/**
 * The home screen's content: the dashboard of the chosen exam's feature entries ([state], which
 * observeAsState keeps in a mutable snapshot state) on the theme's background.
 */
@Composable
internal fun MaterialThemeContent(
    fragment: HomeFragment,
    navController: NavController,
    state: State<List<NavEntry>?>,
) {
    Surface(color = MaterialTheme.colors.background) {
        @Suppress("UNCHECKED_CAST")
        fragment.HomeDashboard(navController, state as MutableState<List<*>?>)
    }
}

/** The home screen's actions, by [kind]: 1 loads the exam's features again (the error view's retry). */
class HomeFragmentAction(private val fragment: HomeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> fragment.appViewModel.refreshExamFeatures()
            else -> throw IllegalArgumentException("No home action of kind $kind")
        }
    }
}

/**
 * Observes the subscription's state for the home screen and hands each value to
 * [HomeStateHandler] of the same [kind] (kind 0 puts up the pass sheet for a signed-in user
 * without a pass).
 */
class SubscriptionObserver(private val fragment: HomeFragment, private val kind: Int) : Observer<UiState<*, *>> {
    override fun onChanged(value: UiState<*, *>) {
        HomeStateHandler(fragment, kind).invoke(value)
    }
}
