/*
 * Holds ApiResponse? as a TypeToken type argument that Gson reads reflectively.
 */
package com.tellefen.android.pastyearquestion.impl

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

class TestTypeToken : TypeToken<ApiResponse?>()
