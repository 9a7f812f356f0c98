package com.tellefen.android.core.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.TypedValue
import android.widget.Toast

/** Copies [text] to the clipboard and tells the user so with [message]. */
fun Context.copyToClipboard(text: String, message: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(message, text))
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/** The colour the theme gives attribute [attr], or null when the theme does not set it. */
fun Context.getAttrColor(attr: Int): Int? {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) return null
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}
