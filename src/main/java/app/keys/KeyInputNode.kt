/*
 * Modifier node that wraps each key event in KeyEventWrapper and passes it to the matching handler
 * lambda. A handler left null makes the event count as not consumed.
 */
package app.keys

import android.view.KeyEvent
import androidx.compose.ui.Modifier

/**

 * A node that passes key events to its handlers.

 */

class KeyInputNode : Modifier.Node(), KeyInputHandler {

    var preKeyHandler: ((KeyEventWrapper) -> Boolean)? = null

    var keyHandler: ((KeyEventWrapper) -> Boolean)? = null



    override fun onPreKeyEvent(keyEvent: KeyEvent) = preKeyHandler?.invoke(KeyEventWrapper(keyEvent)) ?: false



    override fun onKeyEvent(keyEvent: KeyEvent) = keyHandler?.invoke(KeyEventWrapper(keyEvent)) ?: false

}
