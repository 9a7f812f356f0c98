/*
 * accompanist-permissions types under the minified names Home's notification card
 * (PermissionRationaleContent, NotificationPermissionAction) uses: the permission state the card
 * remembers, and the check of its status.
 */
package com.google.accompanist.permissions

/**
 * The state rememberPermissionState returns (its class, MutablePermissionState, is internal to
 * the library for Kotlin callers).
 */
@OptIn(ExperimentalPermissionsApi::class)
typealias a_2 = PermissionState

/** PermissionsUtil's status checks. */
@OptIn(ExperimentalPermissionsApi::class)
object f_2 {
    /** PermissionStatus.isGranted. */
    @JvmStatic
    fun b(status: PermissionStatus): Boolean = status.isGranted
}
