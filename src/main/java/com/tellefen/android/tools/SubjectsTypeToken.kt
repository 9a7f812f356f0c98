package com.tellefen.android.tools

import reflection.TypeCarrier
import responses.ApiResponse

/**
 * ApiResponse stays readable at runtime through this subclass's generic supertype.
 */
class SubjectsTypeToken : TypeCarrier<ApiResponse>()
