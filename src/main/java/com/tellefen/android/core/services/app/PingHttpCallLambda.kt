/*
 * Calls ping on the API from AppService's provider and returns its result.
 */
package com.tellefen.android.core.services.app

private suspend fun pingHttpCallLambda() =
    AppService.apiProvider.api().ping()
