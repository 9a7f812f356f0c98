/*
 * Gson TypeToken subclass; the type it reports to Gson is ApiResponse.
 */
package com.tellefen.android.pastyearquestion

import responses.ApiResponse
import com.google.gson.reflect.TypeToken

internal class DifficultyAdapter: TypeToken<ApiResponse>()
