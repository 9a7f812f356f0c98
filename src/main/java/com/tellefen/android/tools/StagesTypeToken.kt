package com.tellefen.android.tools

import reflection.TypeCarrier
import responses.ApiResponse

/**
 * Subclassing records ApiResponse as the supertype's type argument for runtime lookup.
 */
class StagesTypeToken : TypeCarrier<ApiResponse>()
