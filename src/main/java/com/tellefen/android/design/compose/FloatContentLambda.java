/*
 * Holds the arguments of one ThemedSurface call so the call can be repeated: each invoke re-runs
 * ThemedSurface with the stored elevation and content.
 */
package com.tellefen.android.design.compose;

import androidx.compose.runtime.v_2;

import z7.y_2;

public final class FloatContentLambda implements J7.p_2 {

    public final float elevation;
    public final J7.p_2 content;
    public final int changed;

    public FloatContentLambda(float elevation, J7.p_2 content, int changed) {
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) flagsArg).intValue();
        // The incoming flags are read and discarded. The stored changed value with its lowest bit
        // set is passed through v_2.k instead, so 6 becomes 7 before that call.
        int flags = v_2.k(this.changed | 1);
        ThemedSurfaceKt.ThemedSurface(this.elevation, this.content, composer, flags);
        return y_2.a;
    }
}
