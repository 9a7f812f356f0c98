/*
 * Holds typed references to the syllabus layout's root ConstraintLayout, a LinearLayout and a
 * progress indicator. There is no bind, so callers pass in views they have already found.
 */
package databinding

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.progressindicator.CircularProgressIndicator

/** View binding of layout/syllabus.xml. */
class SyllabusBinding(
    private val rootView: ConstraintLayout,
    val layout: LinearLayout,
    val indicator: CircularProgressIndicator,
) : ViewBinding {
    /**
     * Returns the root as a ConstraintLayout, so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
