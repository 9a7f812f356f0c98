/*
 * Subclass of Gson's TypeToken that captures the ApiResponse type for deserialisation.
 */
package com.tellefen.android.pastyearquestion.impl

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

class SessionResponseTypeToken : TypeToken<ApiResponse>()
