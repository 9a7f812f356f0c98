/*
 * Stand-in for firebase-components' ComponentContainer under its minified name r5.o_2, as the
 * factories of merged app classes receive it: it answers from the served container it wraps.
 */
package r5;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

public final class o_2 implements ComponentContainer {
    private final ComponentContainer container;

    public o_2(ComponentContainer container) {
        this.container = container;
    }

    @Override
    public <T> Provider<T> getProvider(Qualified<T> type) {
        return container.getProvider(type);
    }

    @Override
    public <T> Deferred<T> getDeferred(Qualified<T> type) {
        return container.getDeferred(type);
    }

    @Override
    public <T> Provider<Set<T>> setOfProvider(Qualified<T> type) {
        return container.setOfProvider(type);
    }
}
