package com.tellefen.android.core.extensions

// The base is Gson's TypeToken: an empty subclass typed to ApiResponse only captures that type, as
// the metadata and auth response types (TypeToken<ApiResponse>) do.
import com.google.gson.reflect.TypeToken
import responses.ApiResponse

/**
 * Adds no members; all behaviour comes from TypeToken typed to ApiResponse.
 */
class SelectableItemAdapter constructor() : TypeToken<ApiResponse>()
