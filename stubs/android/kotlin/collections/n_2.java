/*
 * Stand-in for the Kotlin standard library's JVM collection functions under the minified name a
 * decompiled caller uses (kotlin.collections.CollectionsKt__CollectionsJVMKt, shrunk to n_2); only
 * the called member: a is listOf(element), the one-element list.
 */
package kotlin.collections;

import java.util.List;

public final class n_2 {
    private n_2() {
    }

    /** A read-only list holding only [element] (CollectionsKt.listOf(element)). */
    public static <T> List<T> a(T element) {
        return CollectionsKt.listOf(element);
    }
}
