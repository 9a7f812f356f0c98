/*
 * Subclasses Gson's TypeToken so the generic type ApiResponse can be read at runtime.
 */
package com.tellefen.android.auth.impl

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

internal class InfoUpdateType : TypeToken<ApiResponse>()
