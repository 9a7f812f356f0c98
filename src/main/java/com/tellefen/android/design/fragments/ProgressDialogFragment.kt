/*
 * A bottom sheet that shows a spinner and a message. The factories store the message and a false
 * cancelable flag in the fragment's arguments. onCreate copies that flag into isCancelable, and
 * onCreateView returns a ComposeView that draws ProgressContent under MdcTheme, which reads the
 * message. The companion forwards to ProgressDialogFactory, so both call styles build the same
 * dialog.
 */
package com.tellefen.android.design.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.google.accompanist.themeadapter.material.MdcTheme

class ProgressDialogFragment : EGBottomSheetDialogFragment() {
    /** Whether the dialog has been dismissed (or never shown): it is no longer attached. */
    val isDismissed: Boolean get() = !isAdded

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments or the flag the dialog is cancelable; dialogs from either factory are
        // never cancelable.
        isCancelable = arguments?.getBoolean("_is_cancelable", true) ?: true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return requireContext().let { context ->
            ComposeView(context).apply {
                // Ends the composition when the view tree's lifecycle owner is destroyed, so it
                // does not outlive the fragment's view.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
                )
                setContent {
                    MdcTheme {
                        ProgressContent(
                            this@ProgressDialogFragment,
                        )
                    }
                }
            }
        }
    }

    object ProgressDialogFactory {
        fun newInstance(
            message: String? = null,
        ): ProgressDialogFragment {
            return ProgressDialogFragment().apply {
                // A null message is stored as a null entry, which ProgressContent replaces with
                // its default text.
                arguments = bundleOf(
                    "_message" to message,
                    "_is_cancelable" to false,
                )
            }
        }

        /** The same dialog for callers that name a kind (1 to 3); every kind shows the same dialog. */
        fun newInstance(@Suppress("UNUSED_PARAMETER") kind: Int, message: String?): ProgressDialogFragment =
            newInstance(message)
    }

    /** The factory's functions, for callers that call them on the class. */
    companion object {
        fun newInstance(message: String? = null): ProgressDialogFragment = ProgressDialogFactory.newInstance(message)

        fun newInstance(kind: Int, message: String?): ProgressDialogFragment =
            ProgressDialogFactory.newInstance(kind, message)
    }
}
