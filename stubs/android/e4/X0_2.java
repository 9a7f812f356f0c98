/*
 * Stand-in for a minified measurement class e4.X0_2 (play-services-measurement's internal, merged
 * and renamed by R8): an app's consent settings, one state per storage type (a_2). RoomTaskCallable
 * kind 7 reads it: the stored settings (E2_2.N) and those parsed from an app record (c).
 */
package e4;

import java.util.EnumMap;
import java.util.Map;

public final class X0_2 {
    /** The storage types consent is given for. */
    public enum a_2 {
        ANALYTICS_STORAGE
    }

    /** Which of the settings sources set these (the higher, the later it was set). */
    public final int a;
    private final Map<a_2, Boolean> granted = new EnumMap<>(a_2.class);

    public X0_2(int priority) {
        this.a = priority;
    }

    /**
     * The settings in [settings]: "G1" and then one character per storage type in a_2's order, '1'
     * granted and '0' denied; a type without its character (or null text) is left unset.
     */
    public static X0_2 c(int priority, String settings) {
        X0_2 consent = new X0_2(priority);
        if (settings != null && settings.startsWith("G1")) {
            a_2[] types = a_2.values();
            for (int i = 0; i < types.length && 2 + i < settings.length(); i++) {
                char state = settings.charAt(2 + i);
                if (state == '1' || state == '0') {
                    consent.granted.put(types[i], state == '1');
                }
            }
        }
        return consent;
    }

    /** Whether storage of this type may be used: it is, unless it was denied. */
    public boolean i(a_2 type) {
        return !Boolean.FALSE.equals(granted.get(type));
    }
}
