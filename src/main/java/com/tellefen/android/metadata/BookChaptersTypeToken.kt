/*
 * Subclassing TypeToken captures ApiResponse as a type argument that Gson can read reflectively.
 */
package com.tellefen.android.metadata

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

class BookChaptersTypeToken : TypeToken<ApiResponse>()
