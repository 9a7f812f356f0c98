/*
 * Subclasses TypeToken so Gson can recover the type ApiResponse? at runtime.
 */
package com.tellefen.android.pastyearquestion.impl

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

class BookmarkQuestionTypeToken : TypeToken<ApiResponse?>()
