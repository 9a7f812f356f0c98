package com.tellefen.android.pastyearquestion

import responses.ApiResponse
import com.google.gson.reflect.TypeToken as TypeHolder

/**
 * Subclassing records ApiResponse where runtime reflection on the superclass sees it.
 */
class EmptyResultAdapterF : TypeHolder<ApiResponse>()
