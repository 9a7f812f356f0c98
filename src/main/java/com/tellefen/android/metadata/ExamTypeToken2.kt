/*
 * Captures ApiResponse as TypeToken's type argument so Gson can read it at runtime.
 */
package com.tellefen.android.metadata

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

class ExamTypeToken2 : TypeToken<ApiResponse>()
