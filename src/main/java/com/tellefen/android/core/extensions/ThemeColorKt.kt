package com.tellefen.android.core.extensions

import android.content.Context
import androidx.annotation.AttrRes

/** [Context.resolveThemeColor] in the form that takes the context as its first argument. */
fun resolveThemeColor(context: Context, @AttrRes attrRes: Int): Int? = context.resolveThemeColor(attrRes)
