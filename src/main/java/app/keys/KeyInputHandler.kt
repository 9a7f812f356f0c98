package app.keys

import android.view.KeyEvent
import androidx.compose.ui.node.DelegatableNode as j_2

/**

 * A node on which key events can be intercepted.

 */

interface KeyInputHandler : j_2 {



    /**

     * Handles a key event in the pre-pass. Returns true if the event was consumed.

     */

    fun onPreKeyEvent(keyEvent: KeyEvent): Boolean



    /**

     * Handles a key event. Returns true if the event was consumed.

     */

    fun onKeyEvent(keyEvent: KeyEvent): Boolean

}
