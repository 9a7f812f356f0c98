package com.tellefen.android.core.ui

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * [ResultViewModel.launchLoad] in the static call form the decompiled actions use
 * (UserProfileChangeEmailAction): a null [config] loads with no arguments; [mask] is that form's
 * default-argument mask.
 */
fun <T> launchAction(model: ResultViewModel<T>, scope: CoroutineScope, config: Bundle?, mask: Int): Job =
    ResultViewModel.launchLoad(model, scope, config, mask)
