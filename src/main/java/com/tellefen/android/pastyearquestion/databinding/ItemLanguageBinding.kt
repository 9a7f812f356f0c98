package com.tellefen.android.pastyearquestion.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

/** View binding of layout/item_language (one language of the language sheet; the text view is the root). */
class ItemLanguageBinding(private val rootView: AppCompatTextView) : ViewBinding {
    override fun getRoot(): AppCompatTextView = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ItemLanguageBinding = ItemLanguageBinding(view as AppCompatTextView)
    }
}
