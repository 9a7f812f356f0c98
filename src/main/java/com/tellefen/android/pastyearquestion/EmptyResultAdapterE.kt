package com.tellefen.android.pastyearquestion

import responses.ApiResponse
import types.TypeHolder

/**
 * Captures ApiResponse via subclassing; equal type argument, separate class identity.
 */
class EmptyResultAdapterE : TypeHolder<ApiResponse>()
