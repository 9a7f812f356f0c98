package com.tellefen.android.pastyearquestion.impl

import observer.ResponseObserver
import responses.ApiResponse

/**
 * Adds no overrides, so responses get only the handling ResponseObserver provides.
 */
class BookmarkQuestionSink : ResponseObserver<ApiResponse>()
