/*
 * Dialog for reporting a question. A Compose screen drawn by ReportQuestionDialogContent gets
 * report types from an activity-scoped ReportViewModel and calls back into submitReport. submit
 * checks the message, sets isSubmitting, and then sends a Report in the fragment's lifecycle
 * scope. The Report is built from ExamConfig, the "id" argument and the device id. On success it
 * logs an analytics event, shows a toast and dismisses; a ServiceException instead shows its
 * message.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsProvider
import api.ApiClient
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.models.ReportType
import com.google.accompanist.themeadapter.material.MdcTheme
import config.ExamConfig
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.request.Report

@Keep
class ReportQuestionDialog : AppCompatDialogFragment() {

    /**
     * Scoped to the activity, so the loaded report types outlive this dialog and are shared by
     * later dialogs in the same activity.
     */
    val viewModel: ReportViewModel by activityViewModels()

    /**
     * Compose state read by the content; it is true from an accepted submit until the send
     * coroutine finishes.
     */
    val isSubmitting = mutableStateOf(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // Disposes the composition when the fragment's view lifecycle is destroyed, rather than
        // when the view leaves the window.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        composeView.setContent {
            MdcTheme {
                ReportQuestionDialogContent(this@ReportQuestionDialog)
            }
        }
        return composeView
    }

    class ReportViewModel : ViewModel() {
        val types = ResultViewModel { _, _ ->
            PastQuestionService.instance.getReportTypes()
        }

        init {
            // Runs once per ViewModel instance, so the types are requested when the activity first
            // creates it, not on every reopen of the dialog.
            types.launchLoad(viewModelScope)
        }
    }

    /** Reports the question as [type] with [message]; with no type chosen there is nothing to send. */
    fun submitReport(type: ReportType?, message: String) {
        if (type != null) submit(message, type)
    }

    fun submit(message: String, type: ReportType) {
        // Whitespace-only text counts as empty: a toast asks for details, and nothing is sent or
        // marked as submitting.
        if (TextUtils.isEmpty(message.trim())) {
            Toast.makeText(requireContext(), "Enter Some Details about Error", Toast.LENGTH_LONG)
                .show()
            return
        }
        isSubmitting.value = true
        lifecycleScope.launch {
            // A missing arguments bundle or missing "id" becomes an empty string, which is still
            // sent in the Report.
            val id = arguments?.getString("id").orEmpty()
            try {
                PastQuestionService.instance.submitReport(
                    Report(
                        type.id,
                        message.trim(),
                        ExamConfig.getCountry(),
                        ExamConfig.getExamGroup(),
                        ExamConfig.getExam(),
                        id,
                        ApiClient.deviceId()
                    )
                )

                // Logged only after submitReport returns without throwing.
                AnalyticsProvider.analytics().logEvent(
                    "pq_report_question", Bundle().apply {
                        putString("questionId", id)
                    }
                )

                // lifecycleScope cancels this coroutine when the fragment is destroyed, so the
                // toast and dismiss are skipped once it is gone.
                if (isActive) {
                    Toast.makeText(context, "Reported Successfully", Toast.LENGTH_SHORT).show()
                    dismissAllowingStateLoss()
                }
            } catch (e: ServiceException) {
                if (isActive) {
                    Toast.makeText(
                        context,
                        e.message ?: "Failed to Report Question",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Reached both after success and after a handled ServiceException, which re-enables
            // submitting.
            isSubmitting.value = false
        }
    }

}
