/*
 * Dialog button listener that only dismisses the dialog it is attached to.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import android.content.DialogInterface

class DismissDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
