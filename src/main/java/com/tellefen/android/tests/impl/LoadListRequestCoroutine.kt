/*
 * Calls loadList with the token, returning the ApiResponse unchecked; exceptions propagate.
 */
package com.tellefen.android.tests.impl

import api.ApiHolder
import responses.ApiResponse

class LoadListRequestCoroutine(private val token: String) {

    suspend operator fun invoke(): ApiResponse {
        return ApiHolder.instance.service().loadList(token)
    }
}
