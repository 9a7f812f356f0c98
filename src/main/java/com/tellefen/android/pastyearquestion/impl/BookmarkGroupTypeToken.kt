/*
 * Captures the generic type ApiResponse? for Gson through a TypeToken subclass.
 */
package com.tellefen.android.pastyearquestion.impl

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

class BookmarkGroupTypeToken : TypeToken<ApiResponse?>()
