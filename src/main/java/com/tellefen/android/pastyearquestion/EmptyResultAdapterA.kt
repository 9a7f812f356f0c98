package com.tellefen.android.pastyearquestion

import responses.ApiResponse
import types.TypeHolder

/**
 * Subclassing keeps ApiResponse in the generic superclass signature, readable at runtime.
 */
class EmptyResultAdapterA : TypeHolder<ApiResponse>()
