package com.tellefen.android.design.views

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A message dialog tied to a screen's view and lifecycle owner: icon, title, message and one
 * button, as [DialogBuilder] describes it. It closes itself when the owner is destroyed; once
 * dismissed it is not shown again ([ViewModelLazy] builds a new one).
 */
class DesignDialog(val view: View, val owner: LifecycleOwner, val builder: DialogBuilder) {
    var isDismissed = false
        private set
    private var dialog: AlertDialog? = null

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = dismiss()
    }

    fun show() {
        if (isDismissed || dialog != null) return
        val context = view.context
        val b = builder
        dialog = MaterialAlertDialogBuilder(context).apply {
            (b.icon ?: b.iconRes?.let { androidx.core.content.ContextCompat.getDrawable(context, it) })?.let { setIcon(it) }
            (b.title ?: b.titleRes?.let { context.getText(it) })?.let { setTitle(it) }
            (b.message ?: b.messageRes?.let { context.getText(it) })?.let { setMessage(it) }
            setPositiveButton(b.buttonTextRes ?: android.R.string.ok) { _, _ ->
                b.onButtonClick?.invoke()
                b.onResult?.invoke(true)
            }
            setOnCancelListener { b.onResult?.invoke(false) }
            setOnDismissListener {
                isDismissed = true
                owner.lifecycle.removeObserver(lifecycleObserver)
                b.onDismiss?.invoke()
            }
        }.show()
        owner.lifecycle.addObserver(lifecycleObserver)
    }

    fun dismiss() {
        dialog?.dismiss() ?: run { isDismissed = true }
    }

    /** Shows the dialog for a failed load (the same as [show]). */
    fun showError() = show()

    /** Closes the dialog (the same as [dismiss]). */
    fun hide() = dismiss()

    /** What a [DesignDialog] shows; a direct value wins over its resource id. */
    open class DialogBuilder(var onResult: ((Boolean) -> Unit)? = null) {
        var icon: Drawable? = null
        var title: CharSequence? = null
        var message: CharSequence? = null
        var iconRes: Int? = null
        var titleRes: Int? = null
        var messageRes: Int? = null
        var buttonTextRes: Int? = null
        var onButtonClick: (() -> Unit)? = null
        var onDismiss: (() -> Unit)? = null
    }

    /**
     * The dialog of a failed load: the generic failure texts and a "Try again" button that runs
     * [onRetry] (handed true). [defaults] is the default-argument mask the decompiled callers pass.
     */
    class Builder(defaults: Int, onRetry: (Boolean) -> Any?) : DialogBuilder() {
        init {
            titleRes = com.tellefen.app.R.string.error_title_generic
            messageRes = com.tellefen.app.R.string.error_message_generic
            buttonTextRes = com.tellefen.app.R.string.tryAgainAgain
            onButtonClick = { onRetry(true) }
        }
    }

    /**
     * What an error panel ([ErrorControllerCompose]) shows for a failed load: title, message,
     * icon (or an HTML fallback), and a retry button when [retryTextRes] is set. Unset texts fall
     * back to the error's message or the generic and offline texts.
     */
    open class ErrorControllerBuilder(
        var title: String? = null,
        var titleRes: Int? = null,
        var retryTextRes: Int? = null,
        var message: String? = null,
        var onRetry: () -> Unit = {},
    ) {
        /**
         * The builder as the screens' decompiled calls make it: the five arguments, then the
         * compiled call's defaults mask, which adds nothing (the arguments are taken as passed).
         */
        constructor(
            title: String?,
            titleRes: Int?,
            retryTextRes: Int?,
            message: String?,
            onRetry: () -> Unit,
            @Suppress("UNUSED_PARAMETER") mask: Int,
        ) : this(title, titleRes, retryTextRes, message, onRetry)

        /** The builder as the sync screen makes it: its retry and the message's string resource. */
        constructor(retryAction: () -> Unit, errorMessage: Int) : this(onRetry = retryAction) {
            messageRes = errorMessage
        }

        var messageRes: Int? = null
        var iconRes: Int? = null
        var fallbackText: String? = null

        /** The same as [onRetry]. */
        var retry: () -> Unit
            get() = onRetry
            set(value) { onRetry = value }
        var retryAction: () -> Unit
            get() = onRetry
            set(value) { onRetry = value }
    }

    /** An [ErrorControllerBuilder] built in one call. */
    class Config(
        title: String? = null,
        titleRes: Int? = null,
        retryTextRes: Int? = null,
        message: String? = null,
        onRetry: () -> Unit = {},
    ) : ErrorControllerBuilder(title, titleRes, retryTextRes, message, onRetry)

    /**
     * A panel's settings (title, message, action text, picture, action) as the decompiled list
     * builders make them, then the compiled call's defaults mask, which adds nothing.
     */
    class Content(
        title: String?,
        message: String?,
        actionTextRes: Int?,
        imageUrl: String?,
        action: (() -> Any?)?,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ) : ErrorController.Builder(title, message, actionTextRes, imageUrl, action)
}
