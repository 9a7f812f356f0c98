package com.tellefen.android.theory.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.tellefen.android.theory.R

/** View binding of R.layout.fragment_book_chapter_questions, as ViewBinding generates it. */
class FragmentBookChapterQuestionsBinding private constructor(
    private val rootView: FrameLayout,
    val questionContainer: FrameLayout,
    val progressIndicator: ProgressBar,
    val saveButton: Button,
    val actionButton: Button,
    val quickActions: LinearLayout,
    val previousButton: Button,
    val nextButton: Button,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBookChapterQuestionsBinding {
            val root = inflater.inflate(R.layout.fragment_book_chapter_questions, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FragmentBookChapterQuestionsBinding = FragmentBookChapterQuestionsBinding(
            view as FrameLayout,
            view.findViewById(R.id.questionContainer) ?: missing(view, "questionContainer"),
            view.findViewById(R.id.progressIndicator) ?: missing(view, "progressIndicator"),
            view.findViewById(R.id.saveButton) ?: missing(view, "saveButton"),
            view.findViewById(R.id.actionButton) ?: missing(view, "actionButton"),
            view.findViewById(R.id.quickActions) ?: missing(view, "quickActions"),
            view.findViewById(R.id.previousButton) ?: missing(view, "previousButton"),
            view.findViewById(R.id.nextButton) ?: missing(view, "nextButton"),
        )

        private fun missing(view: View, name: String): Nothing =
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(view.id)}/$name")
    }
}
