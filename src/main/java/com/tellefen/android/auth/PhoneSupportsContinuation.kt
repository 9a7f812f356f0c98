/*
 * Extension on EGAuth.Phone that calls its supports() and returns that result.
 */
package com.tellefen.android.auth

internal suspend fun EGAuth.Phone.EG_phone_supports() = supports()
