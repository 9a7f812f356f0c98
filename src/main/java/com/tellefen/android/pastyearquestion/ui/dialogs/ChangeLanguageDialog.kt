package com.tellefen.android.pastyearquestion.ui.dialogs

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.tellefen.android.core.extensions.languageName
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.databinding.DialogChangeLanguageBinding
import com.tellefen.android.pastyearquestion.databinding.ItemLanguageBinding
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkQuestionsPreviewFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis.QuestionsPreviewFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis.QuizAnalysisFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.LiteTestFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestFragment
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisFragment
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisPreviewFragment
import kotlinx.coroutines.flow.collectLatest

class ChangeLanguageDialog : EGBottomSheetDialogFragment() {
    var binding: DialogChangeLanguageBinding? = null

    /**
     * Lazily created, so a TestViewModel is only looked up or created in the parent when the test
     * branch reads it.
     */
    private val testViewModel by viewModels<TestFragment.TestViewModel>({ requireParentFragment() })

    internal val bookmarkViewModel by viewModels<BookmarkQuestionsPreviewFragment.BookmarkViewModel>(
        { requireParentFragment() }
    )

    /**
     * Scoped to the activity, so the dialog shares state with the analysis screens rather than
     * with its parent fragment.
     */
    val testAnalysisViewModel by activityViewModels<TestAnalysisFragment.TestAnalysisViewModel>()
    private val quizAnalysisViewModel by activityViewModels<QuizAnalysisFragment.QuizAnalysisViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = DialogChangeLanguageBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references, since the dialog instance can outlive its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog must be shown from a fragment's child fragment manager, because
        // requireParentFragment throws otherwise. If the parent matches no branch, no adapter is
        // set and only the close button works.
        if (requireParentFragment() is TestFragment || requireParentFragment() is LiteTestFragment) {
            // The emitted title is ignored. Each emission rebuilds the list from testViewModel's
            // current keys and language.
            testViewModel.titleLive.observe(viewLifecycleOwner) {
                // binding is null after onDestroyView, so updates arriving then are skipped.
                binding?.recyclerView?.adapter = LanguageAdapter(
                    testViewModel.questionSet.diKeys.toList(), testViewModel.language
                ) { key ->
                    testViewModel.language = key
                }
            }
        } else if (requireParentFragment() is TestAnalysisPreviewFragment) {
            // Collects only while the view is at least started. collectLatest drops an unfinished
            // rebuild when a newer language arrives.
            repeatOnStarted(viewLifecycleOwner) {
                testAnalysisViewModel.languageState.collectLatest {
                    binding?.recyclerView?.adapter = LanguageAdapter(
                        testAnalysisViewModel.languages.toList(), it
                    ) { key ->
                        testAnalysisViewModel.changeLanguage(key)
                    }
                }
            }
        } else if (requireParentFragment() is QuestionsPreviewFragment) {
            repeatOnStarted(viewLifecycleOwner) {
                quizAnalysisViewModel.language.collectLatest {
                    binding?.recyclerView?.adapter = LanguageAdapter(
                        quizAnalysisViewModel.subjectKeys.toList(), it
                    ) { key ->
                        quizAnalysisViewModel.changeLanguage(key)
                    }
                }
            }
        } else if (requireParentFragment() is BookmarkQuestionsPreviewFragment) {
            bookmarkViewModel.languageLiveData.observe(viewLifecycleOwner) {
                binding?.recyclerView?.adapter = LanguageAdapter(
                    bookmarkViewModel.questionSet.keys.toList(), it
                ) { key ->
                    bookmarkViewModel.changeLanguage(key)
                }
            }
        }
        binding?.closeButton?.setOnClickListener { dismiss() }
    }

    /**
     * Holds a fixed snapshot of keys and selection. A selection change is shown by installing a
     * new adapter, not by notifying this one.
     */
    class LanguageAdapter(
        private val languages: List<String>,
        private val currentLang: String,
        internal val onLanguageSelected: (String) -> Unit
    ) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {
        /** The language the question shows now. */
        val selectedLanguage: String get() = currentLang


        override fun getItemCount(): Int = languages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_language, parent, false)
            return LanguageViewHolder(view)
        }

        override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
            val language = languages[position]
            holder.binding.root.text = language.languageName()
            // Set on every bind because holders are recycled, so the lambda must capture this
            // row's language.
            holder.itemView.setOnClickListener { onLanguageSelected(language) }
            // Only the selected language shows a tinted compound drawable
            val tint = when (language) {
                // A colour int of 0 is fully transparent, which hides the drawable on unselected
                // rows.
                currentLang -> ContextCompat.getColor(holder.itemView.context, R.color.green)
                else -> 0
            }.let { ColorStateList.valueOf(it) }
            with(holder.binding.root) {
                when {
                    Build.VERSION.SDK_INT >= 24 ->
                        this.compoundDrawableTintList = tint

                    else ->
                        this.setSupportCompoundDrawablesTintList(tint)
                }
            }
        }

        inner class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Bound once per holder, so views are not looked up again on each bind.
             */
            val binding = ItemLanguageBinding.bind(view)
        }
    }
}
