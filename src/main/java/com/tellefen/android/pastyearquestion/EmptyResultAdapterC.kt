package com.tellefen.android.pastyearquestion

import responses.ApiResponse
import com.google.gson.reflect.TypeToken as TypeHolder

/**
 * Subclass so ApiResponse survives erasure in the superclass signature.
 */
class EmptyResultAdapterC : TypeHolder<ApiResponse>()
