package com.tellefen.android.metadata

import com.google.gson.reflect.TypeToken as a_2
import responses.ApiResponse

/**
 * ApiResponse is fixed in the superclass signature, so it survives at runtime.
 */
class ChapterGroupsByExamTypeToken : a_2<ApiResponse>()
