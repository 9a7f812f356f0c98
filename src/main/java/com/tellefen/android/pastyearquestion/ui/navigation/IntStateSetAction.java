/*
 * Writes the index captured at construction into a shared MutableIntState each time it is invoked,
 * then returns Unit; repeated calls store the same value.
 */
package com.tellefen.android.pastyearquestion.ui.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntStateSetAction implements Function0 {
    public final int index;
    public final androidx.compose.runtime.MutableIntState state;

    public IntStateSetAction(int index, androidx.compose.runtime.MutableIntState state) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setIntValue(this.index);
        return Unit.INSTANCE;
    }
}
