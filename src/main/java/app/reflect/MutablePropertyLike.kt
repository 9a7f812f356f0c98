/*
 * Joins MutableValueProperty and ValueCallable, adding no members of its own.
 */
package app.reflect

public interface MutablePropertyLike<T, out V> : MutableValueProperty<T, V>, ValueCallable<V>
