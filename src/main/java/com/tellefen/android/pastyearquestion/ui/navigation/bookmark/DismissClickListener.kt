/*
 * Closes the dialog it is set on for any button, since which is never read, and does nothing else.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import android.content.DialogInterface

/**
 * Click listener that dismisses the dialog.
 */

class DismissClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {

        dialogInterface.dismiss()

    }
}
