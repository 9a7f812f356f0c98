package com.tellefen.android.auth

import authmodels.ChartData2

/**
 * Names the auth part's decompiled pieces call for members that stand under other names.
 */

/** The local sign-out (InterceptContinuation's call): [EGAuth.signOut] with [remote]. */
@Suppress("FunctionName")
internal suspend fun EGAuth.response_intercept_error(remote: Boolean) = signOut(remote)

/** A country's flag, the text EmailLabel shows in its flag-sized box. */
val ChartData2.text: String get() = flag
