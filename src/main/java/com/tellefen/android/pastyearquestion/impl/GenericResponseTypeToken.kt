/*
 * Subclasses Gson's TypeToken so that its type property yields the ApiResponse type for
 * deserialization.
 */
package com.tellefen.android.pastyearquestion.impl

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

internal class GenericResponseTypeToken : TypeToken<ApiResponse>()
