/*
 * Subclasses Gson's TypeToken so the ApiResponse type stays readable at runtime despite erasure.
 */
package com.tellefen.android.pastyearquestion

import responses.ApiResponse
import com.google.gson.reflect.TypeToken

class EmptyResultAdapterF : TypeToken<ApiResponse>()
