package a7;

import javax.inject.Provider;

/**
 * A provider which wraps a factory and scopes the returned object.
 *
 * @param <T> the type of object provided
 */
public final class a_2<T> implements Provider<T> {
    /**
     * Sentinel meaning "not yet computed", so a null from the factory is still kept. b must hold c
     * before the first get(); a null b is returned as is and the factory is never called.
     */
    public static final Object c = new Object();
    public volatile Provider<T> a;
    public volatile Object b;

    /**
     * Returns the retained instance, or calls the factory to get an instance.
     */
    @SuppressWarnings("unchecked") // cast only happens when result comes from the factory
    @Override
    public final T get() {
        // Double-checked locking on the volatile instance field.
        Object result = b;
        Object uninitialized = c;
        if (result == uninitialized) {
            synchronized (this) {
                result = b;
                if (result == uninitialized) {
                    // a is cleared only after b is set, so this call happens at most once.
                    result = a.get();
                    Object current = b;
                    // The lock is reentrant, so the factory may re-enter get() on this thread and
                    // store a value. The same value is accepted; a different one means a cycle.
                    if (current != uninitialized && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    b = result;

                    // Null out the reference to the factory. We are never going to need it again, so we
                    // can make it eligible for GC.
                    a = null;
                }
            }
        }

        return (T) result;
    }
}
