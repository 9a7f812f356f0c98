package com.tellefen.android.pastyearquestion

import responses.ApiResponse
import types.TypeHolder

/**
 * Distinct class capturing ApiResponse as its superclass type argument.
 */
class EmptyResultAdapterD : TypeHolder<ApiResponse>()
