/*
 * Gives Gson a type token for decoding JSON into ApiResponse.
 */
package com.tellefen.android.tools

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

class GroupListType: TypeToken<ApiResponse>()
