package com.tellefen.android.pastyearquestion

import responses.ApiResponse
import types.TypeHolder

/**
 * Subclassing records ApiResponse where runtime reflection on the superclass sees it.
 */
class EmptyResultAdapterF : TypeHolder<ApiResponse>()
