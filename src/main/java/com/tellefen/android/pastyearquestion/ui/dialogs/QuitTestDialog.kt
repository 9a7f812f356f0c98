/*
 * Bottom sheet asking whether to leave a test: confirming runs dismissCallback and then closes the
 * parent dialog fragment, while cancelling or pausing closes only this sheet. The view is inflated
 * by hand and wrapped in QuestionBinding, which is held only between onCreateView and
 * onDestroyView.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.tellefen.android.pastyearquestion.R
import com.google.android.material.button.MaterialButton
import databinding.QuestionBinding

class QuitTestDialog : EGBottomSheetDialogFragment() {

    var binding: QuestionBinding? = null

    /**
     * Defaults to a no-op, and the submit click reads the value current at tap time, so it can be
     * assigned any time before then.
     */
    var dismissCallback: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.quit_test, container, false)
        val submit: MaterialButton? = view.findViewById(R.id.submit)
        val icon: MaterialButton? = view.findViewById(R.id.cancel)
        val title: AppCompatTextView? = view.findViewById(R.id.title)
        // All three views are required, and the when below names the first one missing in the
        // order submit, cancel, title; with both submit and title absent, the message names
        // submit.
        if (submit == null || icon == null || title == null) {
            val missingId: Int = when {
                submit == null ->
                    R.id.submit

                icon == null ->
                    R.id.cancel

                else ->
                    R.id.title
            }
            val resourceName: String = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // The cast assumes the layout's top element is a ConstraintLayout; any other root throws
        // ClassCastException here.
        binding = QuestionBinding(view as ConstraintLayout, submit, icon, 0)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Any pause, such as sending the app to the background, closes the sheet; the state-loss
        // variant avoids an exception if state is already saved.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback runs before the parent is dismissed; if the parent is not a DialogFragment,
        // only the callback runs.
        binding?.submit?.setOnClickListener { view ->
            dismissCallback.invoke()
            (parentFragment as? DialogFragment)?.dismiss()

        }

        binding?.cancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

}
