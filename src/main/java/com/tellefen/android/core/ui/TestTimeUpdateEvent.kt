/*
 * Event that carries the remaining test time in milliseconds, or null.
 */
package com.tellefen.android.core.ui

data class TestTimeUpdateEvent(val millisUntilFinished: Long? = null)
