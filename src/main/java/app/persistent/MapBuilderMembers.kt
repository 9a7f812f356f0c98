@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.persistent

import kotlin.collections.builders.MapBuilder
import kotlin.collections.builders.SerializedCollection

// The members MapKeySet and MapValues call on the standard library's MapBuilder (the builder
// SerializedMap fills), under the names they call them by.

internal val MapBuilder.Companion.EMPTY: MapBuilder<Nothing, Nothing> get() = Empty

internal fun <K> MapBuilder.Companion.KeysIterator(backing: MapBuilder<K, *>): MutableIterator<K> = backing.keysIterator()

internal fun <V> MapBuilder.Companion.ValuesIterator(backing: MapBuilder<*, V>): MutableIterator<V> = backing.valuesIterator()

internal fun MapBuilder<*, *>.ensureMutable() = checkIsMutable()

/** True until [MapBuilder.build] makes the map read-only. */
internal fun MapBuilder<*, *>.isBuilding() = !isReadOnly

/** The entry's place in iteration order, or -1. */
internal fun MapBuilder<*, *>.indexOfKey(key: Any?) = keysIterator().asSequence().indexOf(key)

internal fun MapBuilder<*, *>.indexOfValue(value: Any?) = valuesIterator().asSequence().indexOf(value)

internal fun MapBuilder<*, *>.removeEntryAt(index: Int) {
    val entries = keysIterator()
    repeat(index + 1) { entries.next() }
    entries.remove()
}

/** The proxy a built set is serialized through; tag 1 is a set's. */
internal fun SerializedSet(tag: Int, set: Set<*>): Any = SerializedCollection(set, tag)
