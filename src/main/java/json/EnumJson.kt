package json

/** The name [value] is written under in the app's JSON (its serialized name), without quotes. */
fun enumToJson(value: Enum<*>): String = value.toJson().trim('"')
