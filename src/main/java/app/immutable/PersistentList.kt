/*
 * Declares a list contract in which every add, set and remove variant returns a PersistentList
 * rather than changing the receiver, so callers must keep and use the returned list to see the
 * change.
 */
package app.immutable

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.b_2
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.e_2

/**
 * Immutable list whose modifying operations return a new list.
 */
interface PersistentList<E> : List<E> {

    fun add(element: E): PersistentList<E>

    fun addAll(elements: Collection<E>): PersistentList<E>

    fun add(index: Int, element: E): PersistentList<E>

    operator fun set(index: Int, element: E): PersistentList<E>

    fun removeAt(index: Int): PersistentList<E>

    fun remove(element: E): PersistentList<E>
    fun removeAll(elements: Collection<E>): PersistentList<E>

    fun builder(): e_2<E>

    fun E0(condition: b_2.a): PersistentList<E>
}
