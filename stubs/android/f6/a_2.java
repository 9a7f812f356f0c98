/*
 * Stand-in for firebase-components' inject.Deferred under its minified name f6.a_2, for its nested
 * handler a_3 (Deferred.DeferredHandler) that merged app classes implement: b(provider) is
 * handle(provider).
 */
package f6;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class a_2 {
    private a_2() {
    }

    public interface a_3 extends Deferred.DeferredHandler<Object> {
        void b(b_2 result);

        @Override
        default void handle(Provider<Object> provider) {
            b(provider instanceof b_2 ? (b_2) provider : provider::get);
        }
    }
}
