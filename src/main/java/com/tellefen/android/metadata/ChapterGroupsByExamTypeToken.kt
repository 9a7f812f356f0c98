package com.tellefen.android.metadata

import responses.ApiResponse

/**
 * ApiResponse is fixed in the superclass signature, so it survives at runtime.
 */
class ChapterGroupsByExamTypeToken : K6.a_2<ApiResponse>()
