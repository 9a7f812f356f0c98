/*
 * Gson type token for ApiResponse, used to parse error bodies in getSyllabus.
 */
package com.tellefen.android.syllabus.impl

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

class SyllabusDetailType : TypeToken<ApiResponse>()
