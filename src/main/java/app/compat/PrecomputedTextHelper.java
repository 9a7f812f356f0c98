/*
 * Finishes a PrecomputedText parameter builder by calling build on it.
 */
package app.compat;

import android.text.PrecomputedText;

public final class PrecomputedTextHelper {
    public static void buildParams(PrecomputedText.Params.Builder params) {
        params.build();
    }
}
