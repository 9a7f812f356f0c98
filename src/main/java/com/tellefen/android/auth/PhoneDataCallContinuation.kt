/*
 * Suspends on EGAuth's api.getDefaultPhone and returns the response it gives back.
 */
package com.tellefen.android.auth

internal suspend fun EGAuth.phoneDataCall() = api.getDefaultPhone()
