package app.immutable

import androidx.compose.runtime.M0_2
import app.sets.PersistentSetImpl

/**
 * Immutable set whose modifying operations return a new set.
 */
interface PersistentSet<E> : Set<E> {
    fun D(condition: M0_2.c_2): PersistentSetImpl<E>

    /**
     * Takes Any? rather than E, so the element type is not checked at compile time.
     */
    fun add(element: Any?): PersistentSetImpl<E>
}
