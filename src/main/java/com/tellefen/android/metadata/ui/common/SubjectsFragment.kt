/*
 * Hosts the subjects screen in a ComposeView and keeps the loaded subjects in a nested view model.
 * The three exam values come from the fragment arguments, or from ExamConfig when an argument is
 * absent, and each is read only once. On every resume they are passed with getFrom to
 * loadSubjects, which starts a load through a ResultViewModel whose scope fetches from
 * MetadataApi. Subclasses shape the screen through the open hooks: renderContent fills the
 * Scaffold's floating action button slot, renderSubject draws one subject, and getFrom and
 * getPageKey set the load's origin and the notice keys.
 */
package com.tellefen.android.metadata.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.metadata.MetadataApi
import com.google.accompanist.themeadapter.material.MdcTheme
import exam.content.Subject
import uistate.UiStateChecks

open class SubjectsFragment : Fragment() {

    /**
     * The exam a link names ("country", "examGroup", "exam"), else the chosen exam (as
     * androidx.work.impl.z_2 kind 8 reads the group).
     */
    val country: String by lazy {
        // Lazy, so the value is fixed on first access; arguments changed after that are not seen.
        arguments?.getString("country") ?: config.ExamConfig.getCountry()
    }

    val examGroup: String by lazy {
        arguments?.getString("examGroup") ?: config.ExamConfig.currentExamGroup()
    }

    /**
     * Read from the "exam" argument key, which is also the key loadSubjects puts in the load
     * bundle.
     */
    val subjectsExam: String by lazy {
        arguments?.getString("exam") ?: config.ExamConfig.currentExam()
    }

    val viewModel: SubjectsViewModel by viewModels()

    /**
     * Empty by default, which leaves the Scaffold's floating action button slot with no content.
     */
    @Composable
    open fun renderContent() {

    }

    /**
     * [renderContent] in the decompiled form (changed flags, composer) that [SubjectsContent] and the
     * restart callbacks call: drawn in that composer's current group.
     */
    fun renderContent(changed: Int, composer: androidx.compose.runtime.Composer) =
        composehelpers.ComposerCalls.run(composer) { renderContent() }

    /** [renderContent] under the name its restart callback (ScreenContent) calls. */
    fun Screen(changed: Int, composer: androidx.compose.runtime.Composer) = renderContent(changed, composer)

    @Composable
    open fun renderSubject(modifier: Modifier, subject: Subject, navController: NavController) {

    }

    /** One subject's row under the name the decompiled callers give it ([SubjectsFragmentContent]): [renderSubject]. */
    @Composable
    fun SubjectItem(modifier: Modifier, subject: Subject, navController: NavController) = renderSubject(modifier, subject, navController)

    /**
     * Sent as the "from" parameter of every load, both from onResume and from the retry action.
     */
    open fun getFrom(): String {
        return "pq"
    }

    open fun getPageKey(): String {
        return "subjects-page"
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which ties it
            // to the fragment's view rather than to the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    SubjectsScreen(this@SubjectsFragment)
                }
            }
        }
    }

    /**
     * Runs on every resume, so returning to the screen starts a fresh load unless one is already
     * active.
     */
    final override fun onResume() {
        super.onResume()
        viewModel.loadSubjects(country, examGroup, subjectsExam, getFrom())
    }

    class SubjectsViewModel : ViewModel() {

        private val repository = MetadataApi

        /**
         * The scope reads all four bundle keys with !!, so a bundle missing any of them throws;
         * loadSubjects always supplies all four.
         */
        val subjects: ResultViewModel<List<Subject>> = ResultViewModel(
            props = ResultViewModel.Props(),
            scope = { _, params ->
                repository.subjects(
                    params.getString("country")!!,
                    params.getString("examGroup")!!,
                    params.getString("exam")!!,
                    params.getString("from")!!
                )
            }
        )

        fun loadSubjects(
            country: String,
            examGroup: String,
            exam: String,
            from: String
        ) {
            // When UiStateChecks.isActive is true for the current state, no second load is
            // launched, so repeated resumes or retry taps don't stack.
            val shouldLoad = subjects.stateFlow.value.let {
                !UiStateChecks.isActive(it)
            }
            if (!shouldLoad)
                return

            // The load is given viewModelScope, which is cancelled when the view model is cleared.
            subjects.launchLoad(
                viewModelScope,
                bundleOf(
                    "country" to country,
                    "examGroup" to examGroup,
                    "exam" to exam,
                    "from" to from
                )
            )
        }
    }
}
