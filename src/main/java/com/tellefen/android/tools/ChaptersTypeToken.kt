package com.tellefen.android.tools

import reflection.TypeCarrier
import responses.ApiResponse

/**
 * The empty subclass exists so ApiResponse survives erasure in its supertype.
 */
class ChaptersTypeToken : TypeCarrier<ApiResponse>()
