package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.runtime.IntState

/*
 * What the sync screen's bookmark-group list (PerformanceLambda kind 3) reads on its view model:
 * the groups chosen to sync and the quota they are measured against.
 */

/** The bookmark groups chosen to sync (their ids). */
fun SyncFragment.SyncViewModel.items(): List<String> = selectedGroups

/** The bookmark groups the cloud still takes. */
val SyncFragment.SyncViewModel.threshold: IntState get() = groupQuota

/** IntState.getValue() under its minified name: the int held. */
fun IntState.value(): Int = intValue
