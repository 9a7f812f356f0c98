package com.tellefen.app.common

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * The factories of the shell's AndroidView slots, by [kind]: kind 4 builds the text view of the
 * "why we charge everyone" dialog, whose update callback then sets its text and colour.
 */
class ViewFactoryLambda(val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = when (kind) {
        4 -> AppCompatTextView(context, null)
        else -> throw IllegalArgumentException("No view factory of kind $kind")
    }
}
