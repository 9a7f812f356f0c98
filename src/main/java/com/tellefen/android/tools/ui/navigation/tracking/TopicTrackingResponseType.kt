package com.tellefen.android.tools.ui.navigation.tracking

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

/**
 * Subclassing keeps ApiResponse as the type argument, readable at runtime from the generic
 * superclass.
 */
internal class TopicTrackingResponseType : TypeToken<ApiResponse>()
