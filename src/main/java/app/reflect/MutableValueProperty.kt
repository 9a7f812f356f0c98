/*
 * A ValueCallable that is also a one-argument function, with get(receiver) and clear.
 */
package app.reflect

public interface MutableValueProperty<in T, out V> : ValueCallable<V>, (T) -> V {
    public fun get(receiver: T): V
    public fun clear()
}
