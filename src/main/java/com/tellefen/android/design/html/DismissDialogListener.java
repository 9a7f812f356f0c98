/*
 * Closes the dialog on any button press, whichever button was chosen.
 */
package com.tellefen.android.design.html;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
