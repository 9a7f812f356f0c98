/*
 * Handles a dialog button click in one of two ways, chosen by kind. Kind 0 finishes the activity,
 * and any other kind passes the activity, the dialog and the clicked button index to
 * OpinionatedSoln.b.
 */
package com.tellefen.app.common;

import android.app.Activity;
import android.content.DialogInterface;

import com.razorpay.OpinionatedSoln;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ActivityDialogClickListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        switch (this.kind) {
            case 0:
                ((MainActivity) activity).finish();
                return;
            default:
                OpinionatedSoln.b(activity, dialogInterface, i);
                return;
        }
    }
}
