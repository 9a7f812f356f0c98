/*
 * Holds an all-questions tab's root ConstraintLayout with its compose view, frame and progress
 * indicator. The caller hands all of them in; this class neither inflates nor looks anything up.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.progressindicator.CircularProgressIndicator

/** View binding of layout/fragment_all_questions (a chapter's question list tab). */
class FragmentAllQuestionsBinding(
    private val rootView: ConstraintLayout,
    val composeView: ComposeView,
    val frame: FrameLayout,
    val progress: CircularProgressIndicator,
) : ViewBinding {
    /**
     * Returned as a plain View, so a caller that needs the ConstraintLayout must cast.
     */
    override fun getRoot(): View = rootView
}
