/*
 * Rotary callback contract: a pre hook and a main hook, each taking a RotaryScrollEvent and
 * returning a Boolean.
 */
package app.input.rotary

import androidx.compose.ui.node.DelegatableNode as j_2

interface RotaryScrollHandler : j_2 {
    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean
    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
