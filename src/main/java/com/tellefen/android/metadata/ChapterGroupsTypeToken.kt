/*
 * Gson TypeToken subclass whose captured type is ApiResponse, used for deserializing responses.
 */
package com.tellefen.android.metadata

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

class ChapterGroupsTypeToken : TypeToken<ApiResponse>()
