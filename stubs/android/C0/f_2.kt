/*
 * Stand-in for core's TextViewCompat under its minified name C0.f_2, as the decompiled notice text
 * initializer calls it: f(textView, resId) sets the text appearance style resId on the view.
 */
package C0

import android.widget.TextView
import androidx.core.widget.TextViewCompat

object f_2 {
    @JvmStatic
    fun f(textView: TextView, resId: Int) = TextViewCompat.setTextAppearance(textView, resId)
}
