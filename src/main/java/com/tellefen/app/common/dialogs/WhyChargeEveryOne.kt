/*
 * Shows a bottom sheet explaining why everyone is charged, composing ChargeEveryOneContent inside
 * a ComposeView wrapped in MdcTheme, with no state or observers of its own.
 */
package com.tellefen.app.common.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.tellefen.android.core.extensions.resolveThemeColor
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.tellefen.app.R
import com.google.accompanist.themeadapter.material.MdcTheme

/**
 * An [EGBottomSheetDialogFragment] that explains why everyone is charged.
 */
class WhyChargeEveryOne : EGBottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = with(requireContext()) {
        ComposeView(this).apply {
            // In night mode the view takes the theme's colorBackground; otherwise it sets no
            // background.
            if (resources.getBoolean(R.bool.e_g_is_night)) {
                setBackgroundColor(resolveThemeColor(android.R.attr.colorBackground)!!)
            }
            // The composition is disposed when the fragment's view tree lifecycle is destroyed, so
            // it is released together with the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    ChargeEveryOneContent(this@WhyChargeEveryOne)
                }
            }
        }
    }
}
