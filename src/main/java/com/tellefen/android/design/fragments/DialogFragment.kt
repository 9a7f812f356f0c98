package com.tellefen.android.design.fragments

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat

/**
 * A confirmation dialog: a title, a message (plain or HTML), a positive and a negative button.
 * [completionListener] hears true for the positive button and false for the negative one; it is
 * not kept across a recreation of the dialog, which then only closes.
 */
class DialogFragment : androidx.fragment.app.DialogFragment() {
    var completionListener: ((Boolean) -> Unit)? = null

    /** The look of the dialog; the caller picks the one matching the screen's theme. */
    enum class Theme(val style: Int) {
        LIGHT(android.R.style.Theme_DeviceDefault_Light_Dialog_Alert),
        DARK(android.R.style.Theme_DeviceDefault_Dialog_Alert),
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val message = args.getString("message").orEmpty()
        isCancelable = args.getBoolean("dismissible", true)
        return AlertDialog.Builder(requireContext(), args.getInt("theme"))
            .setTitle(args.getString("title"))
            .setMessage(if (args.getBoolean("html")) HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT) else message)
            .setPositiveButton(args.getString("positiveText")) { _, _ -> completionListener?.invoke(true) }
            .setNegativeButton(args.getString("negativeText")) { _, _ -> completionListener?.invoke(false) }
            .create()
    }

    object DialogFactory {
        /** [isHtmlContent] or [html] shows [message] as HTML. */
        fun newInstance(
            title: String,
            message: String,
            isHtmlContent: Boolean = false,
            positiveText: String,
            negativeText: String,
            dismissible: Boolean = true,
            html: Boolean = false,
            theme: Theme = Theme.LIGHT,
            completionListener: (Boolean) -> Unit = {},
        ): DialogFragment = DialogFragment().apply {
            arguments = bundleOf(
                "title" to title, "message" to message, "html" to (isHtmlContent || html),
                "positiveText" to positiveText, "negativeText" to negativeText,
                "dismissible" to dismissible, "theme" to theme.style,
            )
            this.completionListener = completionListener
        }
    }
}
