/*
 * Writes the captured index into the MutableIntState on invoke, in the same way whatever the id
 * is.
 */
package com.tellefen.android.pastyearquestion.ui.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntStateSetter implements Function0 {
    public final int id;
    public final int index;
    public final androidx.compose.runtime.MutableIntState state;

    /**
     * The parameter order is index, state, id. The id only picks a switch branch, and both
     * branches make the same setIntValue call, so index 2 leaves the state at 2 for any id.
     */
    public IntStateSetter(int index, androidx.compose.runtime.MutableIntState state, int id) {
        this.id = id;
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.state.setIntValue(this.index);
                return Unit.INSTANCE;
            default:
                this.state.setIntValue(this.index);
                return Unit.INSTANCE;
        }
    }
}
