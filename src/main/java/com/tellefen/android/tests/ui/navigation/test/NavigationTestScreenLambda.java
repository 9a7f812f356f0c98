/*
 * Callback whose invoke casts its first argument to a Composer and renders
 * NavigationTestScreenKt.StatusDot for the stored index. The second invoke argument is ignored,
 * and the stored changedFlags are passed on in its place.
 */
package com.tellefen.android.tests.ui.navigation.test;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import z7.y_2;

public final class NavigationTestScreenLambda implements J7.p_2 {
    public final int index;
    public final int changedFlags;

    public NavigationTestScreenLambda(int index, int changedFlags) {
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // the changed flags are passed on with the lowest bit set
        NavigationTestScreenKt.StatusDot(this.index, (Composer) composer, v_2.k(this.changedFlags | 1));
        return y_2.a;
    }
}
