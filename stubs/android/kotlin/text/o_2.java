/*
 * Stand-in for the Kotlin standard library's text functions under the minified name decompiled Java
 * callers use (kotlin.text.StringsKt, shrunk to o_2); only the called member: r0 is CharSequence.trim().
 */
package kotlin.text;

public final class o_2 {
    private o_2() {
    }

    /** The text without its leading and trailing whitespace (StringsKt.trim). */
    public static CharSequence r0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
