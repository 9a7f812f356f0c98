/*
 * Wraps the language dialog's views: inflate builds the view from the layout and hands it to bind,
 * which casts the root to LinearLayout and looks up the close button and the list by id.
 */
package com.tellefen.android.pastyearquestion.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.tellefen.android.pastyearquestion.R

/** View binding of layout/dialog_change_language (the language sheet: a list of languages and a close button). */
class DialogChangeLanguageBinding(
    private val rootView: LinearLayout,
    val closeButton: MaterialButton,
    val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The layout is inflated unattached and added to parent only when attachToParent is true.
         * With a null parent nothing is added.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogChangeLanguageBinding =
            bind(inflater.inflate(R.layout.dialog_change_language, parent, false).also { if (attachToParent) parent?.addView(it) })

        @JvmStatic
        fun bind(view: View): DialogChangeLanguageBinding = DialogChangeLanguageBinding(
            view as LinearLayout, view.findViewById<MaterialButton>(R.id.close_button)!!, view.findViewById<RecyclerView>(R.id.recycler_view)!!,
        )
    }
}
