/*
 * Sets a Compose boolean state to false when a dialog is dismissed, so composables that read
 * showDialog see false after a dismissal by any route.
 */
package com.tellefen.android.tools.ui.navigation.reminder;

import android.content.DialogInterface;

import androidx.compose.runtime.MutableState;

public final class ReminderDismissCallback implements DialogInterface.OnDismissListener {
    public final MutableState showDialog;

    public ReminderDismissCallback(MutableState showDialog) {
        this.showDialog = showDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.showDialog.setValue(Boolean.FALSE);
    }
}
