package com.tellefen.android.core.extensions

import adapters.AbstractAdapter
import responses.ApiResponse

/**
 * Adds no members; all behaviour comes from AbstractAdapter typed to ApiResponse.
 */
class SelectableItemAdapter constructor() : AbstractAdapter<ApiResponse>()
