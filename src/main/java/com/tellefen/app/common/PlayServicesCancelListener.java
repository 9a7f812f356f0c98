/*
 * When the dialog is cancelled instead of answered with a button, asks the main activity to show
 * its retry dialog saying Google Play services are required.
 */
package com.tellefen.app.common;

import android.content.DialogInterface;

public final class PlayServicesCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    public PlayServicesCancelListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.showRetryDialog("Google Play Services Required", "Our App Required Google Play Services in order to function properly.");
    }
}
