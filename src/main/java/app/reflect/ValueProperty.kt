/*
 * A ValueCallable that is also a zero-argument function, with get and reset.
 */
package app.reflect

public interface ValueProperty<out V> : ValueCallable<V>, () -> V {
    public fun reset()
    public fun get(): V
}
