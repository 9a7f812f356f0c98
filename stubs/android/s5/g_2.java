/*
 * Stand-in for firebase-common's DelegatingScheduledFuture (package-private in the served library)
 * under its minified name s5.g_2, as the merged app router dispatch.TaskRunnable's kind 9 (a
 * scheduled callable run on the delegate executor) completes it: o sets the result, p the failure;
 * its completer a is the inner class whose this$0 is the future.
 */
package s5;

import androidx.concurrent.futures.AbstractResolvableFuture;

public class g_2<V> extends AbstractResolvableFuture<V> {
    public boolean o(V value) {
        return set(value);
    }

    public boolean p(Throwable failure) {
        return setException(failure);
    }

    public static final class a {
        public final g_2<Object> this$0;

        public a(g_2<Object> future) {
            this$0 = future;
        }
    }
}
