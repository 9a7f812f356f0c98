/*
 * Stand-in for a minified measurement class X4_2 (play-services-measurement's internal, merged and
 * renamed by R8): a script runtime member backed by a value getter (F1.d_2), as RoomTaskCallable
 * kind 4 puts it under "getValue".
 */
package com.google.android.gms.internal.measurement;

import F1.d_2;

public final class X4_2 {
    public final d_2 a;

    public X4_2(d_2 getter) {
        this.a = getter;
    }
}
