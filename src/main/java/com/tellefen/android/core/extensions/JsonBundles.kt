/*
 * Recursively turns a JSONObject into a Bundle, choosing the put call from each value's runtime
 * type. Strings, booleans, doubles, longs and ints map directly, and nested objects become nested
 * bundles. Arrays become string or int collections, and the first element decides which. A value
 * that matches no branch leaves its key out.
 */
package com.tellefen.android.core.extensions

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONObject

internal fun toBundle(obj: JSONObject): Bundle {
    // Bundle(0) only sets the starting capacity; the Bundle grows as keys are added.
    return Bundle(0).apply {
        obj.keys().forEach { key ->
            when (val value = obj.get(key)) {
                null -> putString(key, null)
                is JSONArray -> when {
                    // The first element picks the branch. For ["a", 2], element 0 is a String, so
                    // the string branch runs. For [1, 2], get(0) as String fails and getInt(0)
                    // gives 1, so the int branch runs. An empty array, or one whose first element
                    // fits neither test, stores nothing, and elements that fail their getter are
                    // dropped.
                    value
                        .runCatching { get(0) as String }
                        .getOrNull() != null -> {
                        (0 until value.length())
                            .mapNotNull { it ->
                                value.runCatching { getString(it) }.getOrNull()
                            }
                            .takeIf { it.isNotEmpty() }
                            ?.also { list ->
                                putStringArrayList(key, ArrayList(list))
                                putStringArray(key, list.toTypedArray())
                            }
                    }
                    value
                        .runCatching { getInt(0) }
                        .getOrNull() != null -> {
                        (0 until value.length())
                            .mapNotNull { it ->
                                value
                                    .runCatching { getInt(it) }
                                    .getOrNull()
                            }
                            .takeIf { it.isNotEmpty() }
                            ?.also { list ->
                                putIntegerArrayList(key, ArrayList(list))
                                putIntArray(key, list.toIntArray())
                            }
                    }
                }
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Double -> putDouble(key, value)
                is Long -> putLong(key, value)
                is Int -> putInt(key, value)
                is JSONObject -> putBundle(key, toBundle(value))
            }
        }
    }
}
