package com.tellefen.android.metadata

import com.google.gson.reflect.TypeToken as a_2
import responses.ApiResponse

/**
 * Subclassing keeps ApiResponse as a concrete supertype argument that reflection can read.
 */
class ChapterGroupsTypeToken : a_2<ApiResponse>()
