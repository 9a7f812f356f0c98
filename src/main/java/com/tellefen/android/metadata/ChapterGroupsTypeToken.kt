package com.tellefen.android.metadata

import responses.ApiResponse

/**
 * Subclassing keeps ApiResponse as a concrete supertype argument that reflection can read.
 */
class ChapterGroupsTypeToken : K6.a_2<ApiResponse>()
