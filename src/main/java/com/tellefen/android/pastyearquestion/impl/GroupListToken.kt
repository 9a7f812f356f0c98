/*
 * Gson TypeToken subclass that captures the nullable ApiResponse type for reflective parsing.
 */
package com.tellefen.android.pastyearquestion.impl

import responses.ApiResponse

internal class GroupListToken : com.google.gson.reflect.TypeToken<ApiResponse?>()
