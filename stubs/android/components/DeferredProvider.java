/*
 * Stand-in for firebase-components' OptionalProvider (package-private there), merged into the app under
 * package components: a Provider that is empty until provide() delivers the real one; the handler
 * waiting for it is taken and cleared when it arrives.
 */
package components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class DeferredProvider implements Provider<Object> {
    /** The delegate while nothing was provided yet: answers null. */
    public static final Provider<Object> EMPTY_PROVIDER = () -> null;

    public Deferred.DeferredHandler<Object> handler;
    public volatile Provider<Object> delegate;

    public DeferredProvider(Deferred.DeferredHandler<Object> handler) {
        this.handler = handler;
        this.delegate = EMPTY_PROVIDER;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
