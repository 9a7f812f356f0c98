/*
 * Presents a slice of a b_2 list without copying it: each index is shifted by offset into the
 * backing list, and nested sublists point straight at the same backing list.
 */
package app.immutable

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.b_2
import app.util.IndexChecks

/**
 * A view of a section of another list.
 */
internal class SubList<E>(
    val list: b_2<E>, val offset: Int, toIndex: Int
) : AbstractList<E>() {
    /**
     * The range is checked once, at construction; for example offset 2 and toIndex 5 on a list of
     * size 10 give count 3, and get(0) then reads list[2].
     */
    val count = run {
        IndexChecks.checkRange(offset, toIndex, list.size)
        toIndex - offset
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        IndexChecks.checkRange(fromIndex, toIndex, count)
        return SubList(list, offset + fromIndex, offset + toIndex)
    }

    override val size: Int get() = count

    override fun get(index: Int): E {
        IndexChecks.checkIndex(index, count)
        return list[offset + index]
    }
}
