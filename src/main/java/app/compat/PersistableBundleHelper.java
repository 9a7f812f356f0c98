/*
 * Writes a boolean periodic marker into a PersistableBundle, replacing any earlier value under
 * that key.
 */
package app.compat;

import android.os.PersistableBundle;

/** PersistableBundle EXTRA_IS_PERIODIC flag. */
public final class PersistableBundleHelper {
    public static void putPeriodic(PersistableBundle bundle, boolean isPeriodic) {
        bundle.putBoolean("EXTRA_IS_PERIODIC", isPeriodic);
    }
}
