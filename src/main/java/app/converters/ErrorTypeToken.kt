/*
 * Captures the generic type TopicSubscriptionEntity.Error so Gson can deserialize into it.
 */
package app.converters

import com.google.gson.reflect.TypeToken
import entities.TopicSubscriptionEntity

class ErrorTypeToken : TypeToken<TopicSubscriptionEntity.Error>()
