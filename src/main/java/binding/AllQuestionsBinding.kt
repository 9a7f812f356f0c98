package binding

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import android.widget.ProgressBar

/**
 * View binding of layout/all_questions (the practice question pager): [first] moves to the next
 * question, [second] to the previous one. [version] is the binding form the caller passes.
 */
class AllQuestionsBinding(
    private val rootView: CoordinatorLayout,
    val first: MaterialButton,
    val second: MaterialButton,
    val progress: ProgressBar,
    val version: Int,
) : ViewBinding {
    override fun getRoot(): CoordinatorLayout = rootView
}
