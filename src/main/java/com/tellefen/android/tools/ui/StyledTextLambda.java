/*
 * Captures a title, subtitle and two colour values, and on each call with a Composer draws them
 * again through TrackingKt.ProgressBar. The second callback argument must be an Integer but is
 * otherwise ignored.
 */
package com.tellefen.android.tools.ui;

import J7.p_2;

import androidx.compose.runtime.v_2;

import z7.y_2;

public final class StyledTextLambda implements p_2 {
    public final String title;
    public final String subtitle;
    public final long colorStart;
    public final long colorEnd;

    // changed is not stored; the flags passed on are fixed
    public StyledTextLambda(int changed, long colorStart, long colorEnd, String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.colorStart = colorStart;
        this.colorEnd = colorEnd;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the constant 7 and not from any caller value, so every call passes
        // the same result to ProgressBar.
        int updatedChanged = v_2.k(7);
        String title = this.title;
        long colorStart = this.colorStart;
        long colorEnd = this.colorEnd;
        TrackingKt.ProgressBar(title, this.subtitle, colorStart, colorEnd, composer, updatedChanged);
        return y_2.a;
    }
}
