/*
 * Stand-in for a minified measurement class u5_2 (play-services-measurement's internal, merged and
 * renamed by R8): what TypedCallable kind 5 returns, wrapping the F1.B_2 it filled.
 */
package com.google.android.gms.internal.measurement;

import F1.B_2;

public final class u5_2 {
    public final B_2 a;

    public u5_2(B_2 holder) {
        this.a = holder;
    }
}
