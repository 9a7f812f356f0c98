/*
 * Base bottom sheet dialog that calls setupInsets each time its view is created, after the
 * superclass has finished its own view setup.
 */
package com.tellefen.android.design.dialogs

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import utils.setupInsets

open class EGBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupInsets()
    }
}
