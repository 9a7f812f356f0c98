/*
 * Stand-in for a minified Play services helper G3.m_2 (merged and renamed by R8): h is the
 * library's Preconditions.checkNotEmpty, which it hands on to.
 */
package G3;

import com.google.android.gms.common.internal.Preconditions;

public final class m_2 {
    private m_2() {
    }

    /** The string, which must be neither null nor empty (IllegalArgumentException otherwise). */
    public static String h(String value) {
        return Preconditions.checkNotEmpty(value);
    }
}
