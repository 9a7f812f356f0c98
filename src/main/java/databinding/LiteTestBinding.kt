package databinding

import android.view.View
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

/**
 * View binding of layout/lite_test: the one-question-at-a-time test screen (previous and next
 * buttons in a bottom bar, toolbar) inside a drawer that holds the question navigation.
 */
class LiteTestBinding(
    private val rootView: View,
    val nextButton: MaterialButton,
    val previousButton: MaterialButton,
    val bottomLayout: RelativeLayout?,
    val toolbar: MaterialToolbar,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
