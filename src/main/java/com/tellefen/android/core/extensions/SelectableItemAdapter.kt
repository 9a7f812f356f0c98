package com.tellefen.android.core.extensions

// The base is Gson's TypeToken: an empty subclass typed to ApiResponse only captures that type, as
// the metadata and auth response types (K6.a_2<ApiResponse>) do.
import com.google.gson.reflect.TypeToken as AbstractAdapter
import responses.ApiResponse

/**
 * Adds no members; all behaviour comes from AbstractAdapter typed to ApiResponse.
 */
class SelectableItemAdapter constructor() : AbstractAdapter<ApiResponse>()
