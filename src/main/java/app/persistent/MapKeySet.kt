/*
 * Exposes the keys of a MapBuilder as a mutable set, passing membership, insertion and removal to
 * the builder's key table. Bulk mutators call ensureMutable before the inherited loop runs, so a
 * builder that has already been built rejects them before any element is touched. build() freezes
 * the backing builder and returns this set, or the shared EMPTY instance when it holds nothing.
 * Serialization writes a SerializedSet proxy in place of this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.persistent

import kotlin.collections.builders.MapBuilder

import java.io.NotSerializableException
import java.io.Serializable

/**
 * A set backed by the keys of a [MapBuilder].
 */
internal class MapKeySet<E> internal constructor(
    private val backing: MapBuilder<E, *>
    ) : AbstractMutableSet<E>(), Serializable{
    constructor(): this(MapBuilder<E, Any?>())

    fun build(): MapKeySet<E> {
        backing.build()
        @Suppress("UNCHECKED_CAST")
        return if (backing.size > 0) this else EMPTY as MapKeySet<E>
    }

    companion object {
        val EMPTY = MapKeySet(MapBuilder.EMPTY)
    }

    override val size: Int get() = backing.size

    /**
     * An element counts as added only when addKey returns a non-negative index; a key that is
     * already present gives a negative value, so the call returns false.
     */
    override fun add(element: E): Boolean = backing.addKey(element) >= 0

    override fun addAll(elements: Collection<E>): Boolean {
        backing.ensureMutable()
        return super.addAll(elements)
    }

    override fun clear() {
        backing.clear()
    }

    override fun contains(element: E): Boolean = backing.containsKey(element)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<E> = MapBuilder.KeysIterator(backing)

    override fun remove(element: E): Boolean {
        backing.ensureMutable()
        val entryIndex = backing.indexOfKey(element)
        if (entryIndex < 0) return false
        backing.removeEntryAt(entryIndex)
        return true
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.ensureMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.ensureMutable()
        return super.retainAll(elements)
    }

    private fun writeReplace(): Any {
        // Serialization is refused until build() has run on the backing builder.
        if (backing.isBuilding()) {
            throw NotSerializableException("The set cannot be serialized while it is being built.")
        }
        return SerializedSet(1, this)
    }
}
