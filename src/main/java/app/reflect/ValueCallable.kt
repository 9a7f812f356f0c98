/*
 * Callable2 under another name, with no members of its own.
 */
package app.reflect

public interface ValueCallable<out V> : Callable2<V>
