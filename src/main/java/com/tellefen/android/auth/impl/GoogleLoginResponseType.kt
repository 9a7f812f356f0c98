/*
 * Gives Gson a reified type token for deserializing an ErrorResponse.
 */
package com.tellefen.android.auth.impl

import com.google.gson.reflect.TypeToken
import responses.ErrorResponse

internal class GoogleLoginResponseType : TypeToken<ErrorResponse>()
