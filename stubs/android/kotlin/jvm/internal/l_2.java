/*
 * Stand-in for the Kotlin standard library's Intrinsics under the minified name l_2 the merged app
 * classes call; only the called member: e(value, name) is Intrinsics.checkNotNullParameter.
 */
package kotlin.jvm.internal;

public final class l_2 {
    private l_2() {
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
