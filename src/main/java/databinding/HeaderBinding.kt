package databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

/** View binding of layout/analysis_group_header (a test analysis list's section title; the text view is the root). */
class HeaderBinding(val title: AppCompatTextView) : ViewBinding {
    override fun getRoot(): View = title
}
