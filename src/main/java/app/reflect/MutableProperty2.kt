/*
 * A ValueCallable that is also a two-argument function, plus clear.
 */
package app.reflect

public interface MutableProperty2<in D, in E, out V> : ValueCallable<V>, (D, E) -> V {
    public fun clear()
}
