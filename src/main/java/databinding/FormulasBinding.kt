package databinding

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.progressindicator.CircularProgressIndicator

/** View binding of layout/formulas.xml. */
class FormulasBinding(
    private val rootView: ConstraintLayout,
    val layout: FrameLayout?,
    val indicator: CircularProgressIndicator,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The frame the formula sheet's WebView goes into ([layout], present in the layout). */
    val container: FrameLayout get() = layout!!

    /** The progress indicator, hidden once the sheet is in. */
    val loader: CircularProgressIndicator get() = indicator
}
