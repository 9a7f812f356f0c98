package com.tellefen.android.pastyearquestion

import responses.ApiResponse
import types.TypeHolder

/**
 * Subclass so ApiResponse survives erasure in the superclass signature.
 */
class EmptyResultAdapterC : TypeHolder<ApiResponse>()
