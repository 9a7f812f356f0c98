package com.tellefen.android.design.views

import android.view.View

/**
 * A screen's error panel held as a view: shown when a load fails, hidden while it loads again.
 * Its nested settings classes are [DesignDialog.ErrorControllerBuilder] under the names and
 * argument forms the screens build it with; the composable panel ([ErrorController] functions)
 * draws any of them.
 */
class ErrorController(private val panel: View) {
    fun show() {
        panel.visibility = View.VISIBLE
    }

    fun hide() {
        panel.visibility = View.GONE
    }

    companion object {
        /** Shows [controller]'s panel. */
        @JvmStatic
        fun show(controller: ErrorController) = controller.show()
    }

    /**
     * A panel's settings: title, message, the action button's text and its action, and an image
     * of the image CDN shown above the text.
     */
    open class Builder(
        title: String? = null,
        message: String? = null,
        actionTextRes: Int? = null,
        /** The picture shown above the text (an image CDN address). */
        var imageUrl: String? = null,
        action: (() -> Any?)? = null,
        primaryActionText: Int? = actionTextRes,
        primaryCallback: (() -> Any?)? = action,
    ) : DesignDialog.ErrorControllerBuilder(title = title, retryTextRes = primaryActionText, message = message) {
        init {
            if (primaryCallback != null) onRetry = { primaryCallback() }
        }

        /** The action button's text, under the names the screens set it by. */
        var buttonTextRes: Int?
            get() = retryTextRes
            set(value) { retryTextRes = value }
        var actionText: Int?
            get() = retryTextRes
            set(value) { retryTextRes = value }

        /** The action button's action, under the names the screens set it by. */
        var onButtonClick: () -> Any?
            get() = onRetry
            set(value) { onRetry = { value() } }
        var onAction: () -> Any?
            get() = onRetry
            set(value) { onRetry = { value() } }
    }

    /** The settings as some screens configure them (message and action). */
    class Config : Builder()

    /**
     * The settings as some screens configure them (title and action), or build them with a title,
     * a message and the picture's address (the tests history's empty panel).
     */
    class State(title: String? = null, message: String? = null, image: String? = null) :
        Builder(title = title, message = message, imageUrl = image) {
        var titleResId: Int?
            get() = titleRes
            set(value) { titleRes = value }
        var action: () -> Any?
            get() = onRetry
            set(value) { onRetry = { value() } }
    }
}
