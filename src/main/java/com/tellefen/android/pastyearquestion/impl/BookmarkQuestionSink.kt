package com.tellefen.android.pastyearquestion.impl

import com.google.gson.reflect.TypeToken as ResponseObserver
import responses.ApiResponse

/**
 * Adds no overrides, so responses get only the handling ResponseObserver provides.
 */
class BookmarkQuestionSink : ResponseObserver<ApiResponse>()
