package com.tellefen.android.core.notification

import com.google.gson.reflect.TypeToken as a_2

/**
 * Passed to ApiClient.gson to give the Message type for parsing incoming payloads.
 */
class MessageTypeToken : a_2<EGMessagingService.Message>()
