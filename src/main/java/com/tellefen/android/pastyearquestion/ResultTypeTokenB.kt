/*
 * Gson TypeToken subclass whose superclass type argument supplies ApiResponse to deserialization.
 */
package com.tellefen.android.pastyearquestion

import responses.ApiResponse

class ResultTypeTokenB : com.google.gson.reflect.TypeToken<ApiResponse>()
