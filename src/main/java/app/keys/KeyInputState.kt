/*
 * Node interface that reports whether key input and pre-key input are enabled.
 */
package app.keys

import androidx.compose.ui.node.DelegatableNode as j_2

internal interface KeyInputState : j_2 {



    fun keyInputEnabled(): Boolean



    fun preKeyInputEnabled(): Boolean

}
