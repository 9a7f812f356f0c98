package composehelpers

import androidx.compose.runtime.Composer
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

/*
 * Decompiled call forms Home's notification card (PermissionRationaleContent) uses: the served
 * permission state's status, and the composer's check of a remembered Long.
 */

/** PermissionState.status under its minified getter name. */
@OptIn(ExperimentalPermissionsApi::class)
fun PermissionState.b(): PermissionStatus = status

/** Composer.changed for a Long (the card's time of the last attempt). */
fun Composer.i(value: Long): Boolean = changed(value)
