/*
 * Stand-in for a minified measurement class I3_2 (play-services-measurement's internal, merged and
 * renamed by R8): the script runtime object RoomTaskCallable kind 4 names "internal.remoteConfig".
 */
package com.google.android.gms.internal.measurement;

public final class I3_2 extends l_2 {
    public I3_2(String name) {
        super(name);
    }
}
