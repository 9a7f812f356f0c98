/*
 * Lets page JavaScript show a short toast; because bridge calls arrive off the main thread, the
 * toast is posted to the main looper, and nothing happens while the fragment has no context.
 */
package com.tellefen.android.design.html

import android.widget.Toast
import android.os.Handler
import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment

open class ToastBridge(val fragment: Fragment) {
    @JavascriptInterface
    fun showToast(message: String) {
        fragment.context?.mainLooper?.let { mainLooper ->
            fragment.context?.let {
                Handler(mainLooper).post { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
            }
        }
    }
}
