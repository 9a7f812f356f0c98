package compat

import android.content.Context
import androidx.core.content.ContextCompat

/** Resource reads that work on every API level the app supports. */
object ResourceCompat {
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
