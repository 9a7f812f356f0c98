/*
 * Gson type token that captures ApiResponse as its generic type for deserialization.
 */
package com.tellefen.android.tools

import responses.ApiResponse

class GroupListTypeToken : com.google.gson.reflect.TypeToken<ApiResponse>()
