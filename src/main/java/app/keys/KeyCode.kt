/*
 * Inline Long wrapper for a key code. The companion converts Android KeyEvent int constants
 * through toKeyCode once, when it is first used, giving named codes for back, the four directions
 * and center, tab, enter, escape, page up and down, and keypad enter.
 */
package app.keys

import android.view.KeyEvent
import util.keys.toKeyCode

/**

 * Wrapper for a key code.

 */


@kotlin.jvm.JvmInline

value class KeyCode constructor(val value: Long) {

    /**
     * For example, a value of 19 prints as "Key code: 19".
     */
    override fun toString(): String = "Key code: $value"

    companion object {

        /**
         * Each Long value here is whatever toKeyCode yields for the Android int constant.
         */
        val keyCodeBack = KeyEvent.KEYCODE_BACK.toKeyCode()

        val keyCodeDirectionUp = KeyEvent.KEYCODE_DPAD_UP.toKeyCode()

        val keyCodeDirectionDown = KeyEvent.KEYCODE_DPAD_DOWN.toKeyCode()

        val keyCodeDirectionLeft = KeyEvent.KEYCODE_DPAD_LEFT.toKeyCode()

        val keyCodeDirectionRight = KeyEvent.KEYCODE_DPAD_RIGHT.toKeyCode()

        val keyCodeDirectionCenter = KeyEvent.KEYCODE_DPAD_CENTER.toKeyCode()

        val keyCodeTab = KeyEvent.KEYCODE_TAB.toKeyCode()

        val keyCodeEnter = KeyEvent.KEYCODE_ENTER.toKeyCode()

        val keyCodeEscape = KeyEvent.KEYCODE_ESCAPE.toKeyCode()

        val keyCodePageUp = KeyEvent.KEYCODE_PAGE_UP.toKeyCode()

        val keyCodePageDown = KeyEvent.KEYCODE_PAGE_DOWN.toKeyCode()

        val keyCodeNumPadEnter = KeyEvent.KEYCODE_NUMPAD_ENTER.toKeyCode()

    }

}
