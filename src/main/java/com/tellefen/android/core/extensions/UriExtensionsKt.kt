/*
 * Appends each String-valued Bundle entry as a query parameter and skips other value types.
 */
package com.tellefen.android.core.extensions

import android.net.Uri
import android.os.Bundle

fun Uri.Builder.appendBundleAsQuery(bundle: Bundle) {
    for (key in bundle.keySet()) {
        bundle.getString(key)?.let {
            appendQueryParameter(key, it)
        }
    }
}
