@file:JvmName("TextHelpersKt")

package com.tellefen.android.core.extensions

import android.content.Context

/** [String.shareText] in the form the gift-card screen calls it: the context first, then the text. */
fun Context.shareText(text: String, toast: String) = text.shareText(this, toast)
