package util.keys

import app.keys.KeyCode

/** The [KeyCode] of an Android key code (KeyEvent.KEYCODE_*): the native code in the upper 32 bits. */
fun Int.toKeyCode(): KeyCode = KeyCode(toLong() shl 32)
