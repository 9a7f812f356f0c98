/*
 * Gson type token for parsing a move ApiResponse.
 */
package com.tellefen.android.pastyearquestion.impl

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

class MoveResponseTypeToken: TypeToken<ApiResponse>()
