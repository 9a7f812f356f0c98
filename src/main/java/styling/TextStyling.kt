package styling

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Applies a text appearance style to a view built in code. */
object TextStyling {
    fun setTextAppearance(view: TextView, styleRes: Int) = TextViewCompat.setTextAppearance(view, styleRes)
}
