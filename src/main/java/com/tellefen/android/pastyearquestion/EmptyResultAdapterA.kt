package com.tellefen.android.pastyearquestion

import responses.ApiResponse
import com.google.gson.reflect.TypeToken as TypeHolder

/**
 * Subclassing keeps ApiResponse in the generic superclass signature, readable at runtime.
 */
class EmptyResultAdapterA : TypeHolder<ApiResponse>()
