package textstyle

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Text appearances for the text views the composables build (AndroidView factories). */
object TextStyler {
    /** Applies the text appearance style [styleRes] to [view]. */
    @JvmStatic
    fun applyAppearance(view: TextView, styleRes: Int) = TextViewCompat.setTextAppearance(view, styleRes)
}
