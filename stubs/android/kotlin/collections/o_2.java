/*
 * Stand-in for the Kotlin standard library's collection functions under the minified name decompiled
 * callers use (kotlin.collections.CollectionsKt, shrunk to o_2); only the called member: f is
 * listOf(vararg elements).
 */
package kotlin.collections;

import java.util.List;

public final class o_2 {
    private o_2() {
    }

    /** A read-only list of the given elements, in order (CollectionsKt.listOf). */
    @SafeVarargs
    public static <T> List<T> f(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
