/*
 * Gson type token for parsing push payloads into EGMessagingService.Message.
 */
package com.tellefen.android.core.notification

import com.google.gson.reflect.TypeToken

class MessageTypeToken : TypeToken<EGMessagingService.Message>()
