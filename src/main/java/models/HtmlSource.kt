package models

/**
 * Something that carries an HTML text for a plain text view: the kind-switch callbacks
 * (app.ui.callbacks.SwitchingCallback's last branch) render [html] into the view they update.
 */
interface HtmlSource {
    /** The HTML to show; null shows an empty text. */
    val html: String?
}
