/*
 * Holds an enabled flag and a value-change callback, and renders StrictModeSwitch from them when
 * invoked with a Composer and an Integer, returning y_2.a.
 */
package com.tellefen.android.pastyearquestion.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import z7.y_2;

public final class EnabledContentLambda implements J7.p_2 {
    public final boolean enabled;
    public final J7.l_2 onValueChange;

    public EnabledContentLambda(boolean enabled, J7.l_2 onValueChange, int changed) {
        this.enabled = enabled;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer number = (Integer) obj2;
        number.intValue();
        // The flags come from the constant 1, not from the changed value passed to the
        // constructor, which is not stored.
        int flags = v_2.k(1);
        StrictModeSwitchKt.StrictModeSwitch(this.enabled, this.onValueChange, composer, flags);
        return y_2.a;
    }
}
