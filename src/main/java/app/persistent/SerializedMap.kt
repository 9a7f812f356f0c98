/*
 * Acts as an Externalizable proxy for a map. writeExternal emits a zero flag byte, the entry
 * count, and then each key followed by its value. readExternal checks the flag and the count,
 * rebuilds the entries in a MapBuilder and freezes it, and readResolve then returns that map in
 * place of the proxy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.persistent

import kotlin.collections.builders.MapBuilder

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

/** Serialization wrapper for maps. */
internal class SerializedMap(private var map: Map<*,*>): Externalizable {
    companion object {
        private const val serialVersionUID: Long = 0
    }
    /**
     * The no-argument constructor gives deserialization an instance to fill through readExternal.
     */
    constructor(): this(emptyMap<Any?, Any?>())

    private fun readResolve(): Any = map

    override fun readExternal(input: ObjectInput) {
        val flags = input.readByte().toInt()
        if (flags != 0) throw InvalidObjectException("Unsupported flags value: $flags.")
        val size = input.readInt()
        if (size < 0) throw InvalidObjectException("Illegal size value: $size.")
        val mapBuilder = MapBuilder<Any?,Any?>(size)
        repeat(size) {
            // Each pair is read key first, then value, in the same order writeExternal writes
            // them; if a key repeats, the later value replaces the earlier one.
            mapBuilder.put(input.readObject(), input.readObject())
        }
        map = mapBuilder.build()
    }

    override fun writeExternal(output: ObjectOutput) {
        output.writeByte(0)
        output.writeInt(map.size)
        map.forEach { (key, value) ->
            output.writeObject(key)
            output.writeObject(value)
        }
    }
}
