/*
 * Forwards each observed value to a holder chosen by kind. Kind 0 passes it to k on the liveData
 * of a StrictModeLiveData, and any other kind sets it as the value of a MutableState.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs;

import androidx.compose.runtime.MutableState;
import javaside.androidx.lifecycle.K_2;

public final class ObserverDispatch implements K_2 {
    public final Object viewModel;

    /**
     * obj must match kind, or a() throws ClassCastException.
     */
    public ObserverDispatch(int kind, Object obj) {
        this.kind = kind;
        this.viewModel = obj;
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 0:
                ((TestStrictModeViolatedDialog.StrictModeLiveData) this.viewModel).liveData.k(obj);
                break;
            default:
                ((MutableState) this.viewModel).setValue(obj);
                break;
        }
    }

    public final int kind;
}
