/*
 * Sets the shared showDialog state to false whenever the attached dialog is dismissed, so any
 * composable reading that state sees the dialog as closed.
 */
package com.tellefen.android.tools.ui.navigation.reminder;

import android.content.DialogInterface;

import androidx.compose.runtime.MutableState;

public final class ReminderDismissListener implements DialogInterface.OnDismissListener {
    public final MutableState showDialog;

    public ReminderDismissListener(MutableState showDialog) {
        this.showDialog = showDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.showDialog.setValue(Boolean.FALSE);
    }
}
