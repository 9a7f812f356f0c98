/*
 * Passes every observed value unchanged to k on the liveData of the wrapped StrictModeLiveData,
 * with no branching on kind.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs;

import javaside.androidx.lifecycle.K_2;

public final class ViolationObserver implements K_2 {
    public final TestStrictModeViolatedDialog.StrictModeLiveData dialog;

    public ViolationObserver(TestStrictModeViolatedDialog.StrictModeLiveData strictModeLiveData) {
        this.dialog = strictModeLiveData;
    }

    @Override
    public final void a(Object obj) {
        this.dialog.liveData.k(obj);
    }
}
