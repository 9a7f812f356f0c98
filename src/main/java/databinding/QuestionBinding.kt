package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import androidx.viewbinding.ViewBinding
import com.tellefen.android.pastyearquestion.R

/**
 * View binding of layout/question (a question page: web view container, content and progress
 * indicator) and of layout/quit_test (title and submit/cancel buttons), which the quit sheet binds
 * through the same class.
 */
class QuestionBinding(
    private val rootView: ConstraintLayout,
    val submit: MaterialButton?,
    val cancel: MaterialButton?,
    val title: AppCompatTextView?,
    val content: LinearLayout?,
    val webViewContainer: FrameLayout?,
    val progress: CircularProgressIndicator?,
) : ViewBinding {

    /** The quit sheet binds only the two buttons; [unused] keeps the generated signature. */
    constructor(rootView: ConstraintLayout, submit: MaterialButton, cancel: MaterialButton, unused: Int) : this(
        rootView, submit, cancel,
        rootView.findViewById(R.id.title), rootView.findViewById(R.id.content_layout),
        rootView.findViewById(R.id.web_view_container), rootView.findViewById(R.id.progress),
    )

    /** Same view as [content], under the name the quiz screens use. */
    val contentLayout: LinearLayout get() = content!!

    /** Same view as [webViewContainer], under the name the preview screens use. */
    val container: FrameLayout get() = webViewContainer!!

    /** Same view as [progress], under the name the quiz screens use. */
    val progressIndicator: CircularProgressIndicator get() = progress!!

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): QuestionBinding {
            val root = view as ConstraintLayout
            return QuestionBinding(
                root, root.findViewById(R.id.submit), root.findViewById(R.id.cancel), root.findViewById(R.id.title),
                root.findViewById(R.id.content_layout), root.findViewById(R.id.web_view_container),
                root.findViewById(R.id.progress),
            )
        }

        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): QuestionBinding {
            val view = inflater.inflate(R.layout.question, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }
    }
}
