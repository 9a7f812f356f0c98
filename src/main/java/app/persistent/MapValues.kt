/*
 * Exposes the values of a MapBuilder as a collection that can shrink but never grow. add and
 * addAll always throw, while clear, remove and the bulk removals act on the backing map's entries.
 * Size, emptiness and iteration come straight from the builder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.persistent

import kotlin.collections.builders.MapBuilder

/**
 * Values view of a [MapBuilder].
 */
internal class MapValues<V>(val backing: MapBuilder<*, V>) : AbstractMutableCollection<V>() {

    override val size: Int get() = backing.size

    override fun add(element: V): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()

    override fun clear() {
        backing.clear()
    }

    override fun contains(element: V): Boolean = backing.containsValue(element)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<V> = MapBuilder.ValuesIterator(backing)

    override fun remove(element: V): Boolean {
        backing.ensureMutable()
        // Removal finds one entry holding the value and deletes the whole entry, key included; if
        // several keys share that value, each call removes only one of them.
        val entryIndex = backing.indexOfValue(element)
        if (entryIndex < 0) return false
        backing.removeEntryAt(entryIndex)
        return true
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        backing.ensureMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.ensureMutable()
        return super.retainAll(elements)
    }
}
