/*
 * Stand-in for the Kotlin standard library's EmptyList under the minified name decompiled Java
 * callers use (kotlin.collections.w_2); only the called member: a is the empty list (emptyList()).
 */
package kotlin.collections;

import java.util.List;

public final class w_2 {
    private w_2() {
    }

    /** The shared empty list (CollectionsKt.emptyList()). */
    public static final List a = CollectionsKt.emptyList();
}
