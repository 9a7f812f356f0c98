package com.tellefen.android.pastyearquestion

import responses.ApiResponse
import com.google.gson.reflect.TypeToken as TypeHolder

/**
 * Own class, same type argument; not interchangeable with its siblings by class.
 */
class EmptyResultAdapterB : TypeHolder<ApiResponse>()
