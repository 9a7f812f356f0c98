/*
 * Stand-in for the Kotlin standard library's indent functions under the minified name decompiled Java
 * callers use (kotlin.text.StringsKt__IndentKt, shrunk to g_2); only the called member: J is
 * String.trimIndent().
 */
package kotlin.text;

public final class g_2 {
    private g_2() {
    }

    /** The text without its common indent and its blank first and last lines (StringsKt.trimIndent). */
    public static String J(String text) {
        return StringsKt.trimIndent(text);
    }
}
