/*
 * Suspends on EGAuth's api.getSupportedPhones and returns the response it gives back.
 */
package com.tellefen.android.auth

internal suspend fun EGAuth.phoneSupportsResults() = api.getSupportedPhones()
