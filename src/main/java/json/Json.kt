package json

import serialization.Serializer

/** This value as JSON, in the form the app stores and sends (see [Serializer.serialize]). */
fun Any?.toJson(): String = Serializer.serialize(this)
