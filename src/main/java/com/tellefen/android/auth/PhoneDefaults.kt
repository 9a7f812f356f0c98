package com.tellefen.android.auth

import authmodels.ChartData2

/**
 * The phone screen's look-up of its default country (the one the server picks for this user,
 * GET phone/default), under the name LoadDefaultInfoCoroutine calls it by.
 */
object UserFetcher {
    suspend fun defaultCountry(): ChartData2 = EGAuth.Phone.default()
}
