/*
 * Inline wrapper that keeps an Android KeyEvent private and shows it in toString.
 */
package app.keys

import android.view.KeyEvent

@kotlin.jvm.JvmInline
value class KeyEventWrapper(private val nativeKeyEvent: KeyEvent) {


    override fun toString() = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
