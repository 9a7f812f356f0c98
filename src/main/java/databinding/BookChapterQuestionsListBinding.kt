/*
 * Inflates or binds the chapter questions layout and keeps its root frame, web view and progress
 * indicator. inflate always ends in bind, so both entry points check the same two required views.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.google.android.material.progressindicator.CircularProgressIndicator
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.tellefen.android.theory.R

/** View binding of R.layout.book_chapter_questions_list, as ViewBinding generates it. */
class BookChapterQuestionsListBinding private constructor(
    private val rootView: FrameLayout,
    val webView: WebView,
    val progressIndicator: CircularProgressIndicator,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BookChapterQuestionsListBinding {
            // Inflated with attachToParent false, so the returned view is the layout's own root
            // and not the parent. Attaching happens separately below.
            val root = inflater.inflate(R.layout.book_chapter_questions_list, parent, false)
            // With a null parent, attachToParent has no effect and the view stays detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * A missing child throws a NullPointerException. Its message joins the resource name of
         * the root's id with the child's name, for example ".../webView".
         */
        @JvmStatic
        fun bind(view: View): BookChapterQuestionsListBinding = BookChapterQuestionsListBinding(
            view as FrameLayout,
            view.findViewById(R.id.webView)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(view.id)}/webView"),
            view.findViewById(R.id.progressIndicator)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(view.id)}/progressIndicator"),
        )
    }
}
