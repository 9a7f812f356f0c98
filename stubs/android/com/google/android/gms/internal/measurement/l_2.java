/*
 * Stand-in for a minified measurement class l_2 (play-services-measurement's internal, merged and
 * renamed by R8): a named object of the measurement's script runtime, whose members (b) are
 * looked up by name.
 */
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class l_2 {
    public final String a;
    public final Map<String, Object> b = new HashMap<>();

    public l_2(String name) {
        this.a = name;
    }
}
