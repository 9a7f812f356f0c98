/*
 * This bottom sheet loads the saved practice session for the target id each time it resumes. The
 * load runs on IO in the view model, and the dialog observes the resulting state. If the load
 * succeeds with no session, startIfNoSession runs at once. Otherwise the user chooses between
 * resume and start over. The resume path stores the session and then opens the prepare screen
 * through a deep link built from the dialog's arguments.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.compose.ComposeViewFactory.createComposeView
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.extensions.appendBundleAsQuery
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession
import com.google.accompanist.themeadapter.material.MdcTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import uistate.isSuccess

/*
Params include "title : String", "id : String"
 */
class PracticeResumeOrStartOverDialog : EGBottomSheetDialogFragment() {

    val viewModel: ResumeViewModel by viewModels()
    lateinit var title: String
    /**
     * This value is read again on every access. It prefers "id" over "metaId" and throws if both
     * are absent.
     */
    val targetId: String get() = requireArguments().getString("id") ?: requireArguments().getString("metaId")!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Title is required, so a missing argument fails in onCreate. Reading title before
        // onCreate throws.
        title = requireArguments().getString("title")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = createComposeView {
        MdcTheme {
            PracticeResumeOrStartOverDialogContent(this@PracticeResumeOrStartOverDialog)()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the shown state current after the user returns to this
        // screen.
        retry()
    }

    /** Loads the saved practice session of [targetId] again. */
    fun retry() {
        // The view model and id are copied into locals so the coroutine, which runs in
        // viewModelScope and can outlive the view, holds no reference back to the fragment.
        val viewModel = viewModel
        val id = targetId
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.viewModelLoadCoroutine(viewModel, id) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even though
        // the view model lives on.
        viewModel.sessionState.observe(viewLifecycleOwner, Observer(this::onSessionStateChange))
    }

    private fun onSessionStateChange(sessionState: UiState<PracticeSession?, ServiceException>) {
        // With no saved session there is nothing to resume: a new one starts at once.
        if (sessionState.isSuccess() && sessionState.data == null) lifecycleScope.launch { startIfNoSession() }
    }

    /** Continues with the option the user chose: "resume" keeps the loaded session, anything else starts over. */
    fun onOptionSelected(option: String, sessionState: UiState<PracticeSession?, ServiceException>?) {
        // A null state yields a null session, which always takes the resume path.
        val session = sessionState?.data
        lifecycleScope.launch {
            // With no session, even a start-over choice goes through resume. For example,
            // "startOver" with a null session stores nothing and opens the prepare screen.
            if (option == "resume" || session == null) resume(this@PracticeResumeOrStartOverDialog, session)
            else startOverCoroutine(session, this@PracticeResumeOrStartOverDialog)
        }
    }

    class ResumeViewModel : ViewModel() {

        var resumeJob: Job? = null
        /**
         * The state starts as loading, so observers see loading until the first load reports a
         * result.
         */
        val sessionState = MutableLiveData<UiState<PracticeSession?, ServiceException>>(UiState.loading())
    }

    companion object {

        @JvmStatic
        fun openPrepareScreen(dialog: PracticeResumeOrStartOverDialog) {
            val navController = dialog.findNavController()
            // For a targetId of "abc", the path ends in "/prepare/abc", followed by the dialog's
            // arguments as query parameters and then isTest=false.
            val uriBuilder = Uri.parse("tellefen://past-questions/test-or-practice/prepare").buildUpon()
                .appendPath(dialog.targetId)
                .apply { appendBundleAsQuery(dialog.requireArguments()) }
                .appendQueryParameter("isTest", "false")
                .build()
            // launchSingleTop avoids stacking a second copy when that destination is already on
            // top.
            navController.navigate(uriBuilder, navOptions { launchSingleTop = true })
        }
    }
}
