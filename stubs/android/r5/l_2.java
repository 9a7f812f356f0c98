/*
 * Stand-in for firebase-components' LazySet (package-private in the served library) under its
 * minified name r5.l_2, as the merged app router dispatch.TaskRunnable's kind 7 (a provider added
 * to the set) reads it: a holds the providers while the set has not been read, b the provided
 * values once get() has built it.
 */
package r5;

import com.google.firebase.inject.Provider;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class l_2 implements Provider<Set<Object>> {
    public volatile Set<Provider<?>> a = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public volatile Set<Object> b;

    public l_2(Collection<Provider<?>> providers) {
        a.addAll(providers);
    }

    @Override
    public Set<Object> get() {
        synchronized (this) {
            if (b == null) {
                b = Collections.newSetFromMap(new ConcurrentHashMap<>());
                for (Provider<?> provider : a) {
                    b.add(provider.get());
                }
                a = null;
            }
        }
        return Collections.unmodifiableSet(b);
    }
}
