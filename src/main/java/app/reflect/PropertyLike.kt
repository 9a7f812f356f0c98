/*
 * Joins ValueProperty and ValueCallable, adding no members of its own.
 */
package app.reflect

public interface PropertyLike<out V> : ValueProperty<V>, ValueCallable<V>
