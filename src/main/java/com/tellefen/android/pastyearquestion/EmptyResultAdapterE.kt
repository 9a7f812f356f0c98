package com.tellefen.android.pastyearquestion

import responses.ApiResponse
import com.google.gson.reflect.TypeToken as TypeHolder

/**
 * Captures ApiResponse via subclassing; equal type argument, separate class identity.
 */
class EmptyResultAdapterE : TypeHolder<ApiResponse>()
