/*
 * Stand-in for the Kotlin standard library's collections file class under the minified name
 * decompiled Java callers use (kotlin.collections.u_2); only the called member: R is
 * toMutableList() of a collection.
 */
package kotlin.collections;

import java.util.Collection;
import java.util.List;

public final class u_2 {
    private u_2() {
    }

    /** A new mutable list holding the collection's elements in order (CollectionsKt.toMutableList). */
    public static List R(Collection collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
