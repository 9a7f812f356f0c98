/*
 * Shows a dialog summarising a finished test. It tallies correct, incorrect and skipped answers
 * and a score from the questions held by the parent fragment's TestViewModel, shows elapsed time
 * or a time-up state from that model's live data, and submits the test when the action button is
 * pressed. onCreateView fills the nullable binding that every other method reads through safe
 * calls, and onDestroyView clears it. updateStats counts on a background dispatcher and enables
 * the action button when done. Submission either queues the test when the session is offline, or
 * submits it and opens that test's history entry by deep link.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.extensions.dpToPx
import com.tellefen.android.core.extensions.formatFloat
import com.tellefen.android.core.extensions.formatHoursMinutesSeconds
import com.tellefen.android.core.extensions.navigateUpOrFinish
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import databinding.TestFinishedBinding
import images.sizedImageUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

class TestFinishedDialog : AppCompatDialogFragment() {

    /**
     * Scoped to the parent fragment, so this dialog reads the same timer, questions and session
     * that fragment holds.
     */
    internal val testViewModel: TestFragment.TestViewModel by viewModels({ requireParentFragment() })

    /**
     * Set only while the view exists, so coroutines finishing after onDestroyView write to
     * nothing.
     */
    var binding: TestFinishedBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131558558, container, false)

        // Binds every child view; yields the id of the first one that is missing
        val missingId = run bind@{
            val incorrectCount = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131361893)
                ?: return@bind 2131361893
            val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131361976)
                ?: return@bind 2131361976
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362158)
                ?: return@bind 2131362158
            val contentLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362190)
                ?: return@bind 2131362190
            val correctCount = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362191)
                ?: return@bind 2131362191
            val score = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362218)
                ?: return@bind 2131362218
            val skippedCount = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362285)
                ?: return@bind 2131362285
            val progressIndicator = ViewBindings.findChildViewById<CircularProgressIndicator>(view, 2131362340)
                ?: return@bind 2131362340
            val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362448)
                ?: return@bind 2131362448
            val timerView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362490)
                ?: return@bind 2131362490
            val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362494)
                ?: return@bind 2131362494

            // The cast assumes the inflated layout's root is a RelativeLayout and throws
            // ClassCastException otherwise.
            val root = view as RelativeLayout
            binding = TestFinishedBinding(
                root, incorrectCount, closeButton, imageView, contentLayout, correctCount,
                score, skippedCount, progressIndicator, actionButton, timerView, titleView
            )
            // Returns from onCreateView itself rather than from the block, so the throw below runs
            // only when a lookup failed.
            return root
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the dialog does not keep the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.imageView?.let { imageView ->
            val width = dpToPx(60)
            val height = dpToPx(60)
            Glide.with(imageView)
                .load(sizedImageUrl(width, height, "https://app-assets.cdn.example/fly/@width/image/test.png"))
                .into(imageView)
        }
        binding?.closeButton?.setOnClickListener { dismiss() }
        // submitTest suspends, so it runs in a coroutine bound to the fragment's lifecycle scope.
        binding?.actionButton?.setOnClickListener { lifecycleScope.launch { submitTest() } }

        testViewModel.timeUpLive.observe(viewLifecycleOwner) {
            // Only false returns early; any other value switches to the time-up state, making the
            // dialog non-cancellable with its close button hidden so the user can only submit.
            if (it == false) return@observe

            binding?.titleView?.text = "Times Up"
            binding?.timerView?.text = "00:00"

            isCancelable = false
            binding?.closeButton?.isVisible = false
        }

        testViewModel.elapsedLive.observe(viewLifecycleOwner) {
            val timeText = formatHoursMinutesSeconds(it)
            binding?.timerView?.text = timeText
        }

        // LiveData delivers its current value only once the view lifecycle is started, so this
        // check applies the time-up state straight away.
        if (testViewModel.timeUpLive.value == true) {
            binding?.titleView?.text = "Times Up"
            binding?.timerView?.text = "00:00"

            isCancelable = false
            binding?.closeButton?.isVisible = false
        }

        // The spinner stays until updateStats hides it and reveals the content.
        binding?.progressIndicator?.isVisible = true
        lifecycleScope.launch { updateStats() }
    }

    suspend fun updateStats() {

        var skipCount = 0
        var correctCount = 0
        var wroteCount = 0
        var totalMarks = 0f
        var score = 0f
        // Flattens every group's questions into one list; with no loaded data the list is empty
        // and the dialog shows zero counts and a 0/0 score.
        val questions = testViewModel.questionsResult.value?.data?.flatMap { it.questions } ?: emptyList()

        // The loop runs on the default dispatcher; the totals are read only after withContext
        // returns to the calling context, which then updates the views.
        withContext(Dispatchers.Default) {
            questions.forEach { question ->
                totalMarks += question.totalMarks

                val record = question.record
                when {
                    // A question with no record counts as skipped and leaves the score unchanged,
                    // though its marks still add to the total.
                    record == null -> skipCount++

                    record.isCorrect -> {
                        correctCount++
                        score += question.totalMarks
                    }

                    else -> {
                        // A wrong answer subtracts negativeMarks, so the score can go negative;
                        // e.g. three questions of 4 marks with one correct and two wrong at
                        // negativeMarks 1 give 4 - 2 = 2, shown as 2/12.
                        wroteCount++
                        score -= question.negativeMarks
                    }
                }
            }
        }

        binding?.contentLayout?.isVisible = true
        binding?.progressIndicator?.isVisible = false
        binding?.correctCount?.text = correctCount.toString()
        binding?.incorrectCount?.text = wroteCount.toString()
        binding?.skippedCount?.text = skipCount.toString()
        binding?.score?.text = "${formatFloat(score)}/${formatFloat(totalMarks)}"

        // Enables the action button once the stats are on screen.
        binding?.actionButton?.isEnabled = true
    }

    internal suspend fun submitTest() {

        // Blocks dismissal and swaps the content for the spinner while submission is in progress.
        isCancelable = false
        binding?.contentLayout?.isVisible = false
        binding?.progressIndicator?.isVisible = true

        try {
            // Offline sessions are queued for later submission rather than sent now, and the
            // dialog leaves through navigateUpOrFinish.
            if (testViewModel.session.isOffline) {
                PastQuestionService.enqueueSubmitLastTest()
                Toast.makeText(
                    requireContext(),
                    "Test will be submitted once you enable internet connection",
                    Toast.LENGTH_LONG
                ).show()

                navigateUpOrFinish()
                return
            }

            val result = testViewModel.submitSession()
            // Stops if the coroutine was cancelled during submitSession, so no navigation is
            // attempted for a dialog that has gone.
            coroutineContext.isActive || return
            // Popping up to the graph's start destination clears the screens above it, so going
            // back does not return to the finished test.
            findNavController().navigate(
                Uri.parse("tellefen://past-questions/tests-history/${result.testId}"),
                navOptions { popUpTo(findNavController().graph.startDestinationId) }
            )
            return
        } catch (e: ServiceException) {
            if (coroutineContext.isActive) {
                Toast.makeText(
                    requireContext(),
                    e.message ?: "Unknown Error! Try again",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // Reached only after a ServiceException, restoring the dialog so the user can try again.
        isCancelable = true
        binding?.progressIndicator?.isVisible = false
        binding?.contentLayout?.isVisible = true
    }
}
