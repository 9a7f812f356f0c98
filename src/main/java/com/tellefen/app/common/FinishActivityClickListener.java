/*
 * Closes the given MainActivity when a dialog button is clicked, whichever button it was.
 */
package com.tellefen.app.common;

import android.content.DialogInterface;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public FinishActivityClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
