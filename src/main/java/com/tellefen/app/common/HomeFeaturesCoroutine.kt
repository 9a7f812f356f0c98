/*
 * Builds the home screen's two navigation lists from the enabled feature keys held in a UiState
 * delegate. Each gated entry is added when its key is present or the user is signed in. Two
 * entries are always added. The finished main list is passed to the view model's actions.k, and
 * the tools list is stored in fragment.itemsState. Entries are appended in code order, so the
 * order of the blocks fixes the order of each list.
 */
package com.tellefen.app.common

import androidx.compose.runtime.u1_2
import com.tellefen.app.R
import composehelpers.k
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.navigation.EGHomeFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizNavLambda
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.NavigationActions
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisChartLambda
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisRouteLambda
import config.ExamConfig
import J2.NavEntry
import kotlinx.coroutines.CoroutineScope

/**
 * featuresDelegate is read once per run, so a later change to its value only shows after another
 * invocation.
 */
internal class HomeFeaturesCoroutine(
    private val fragment: HomeFragment,
    private val featuresDelegate: u1_2<UiState<List<String>, ServiceException>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When data is null the key list is empty, so a signed-out user gets only the two
        // unconditional entries and no tools.
        val featuresList = featuresDelegate.value.data ?: emptyList<String>()
        
        // The cast throws ClassCastException if the fragment's view model is not an
        // EGHomeFragment.HomeViewModel.
        val actions = (fragment.viewModel.value as EGHomeFragment.HomeViewModel).actions
        val navItems = mutableListOf<NavEntry>()
        
        // A feature is listed when it is enabled or the user is signed in
        if (featuresList.contains("pyq") || EGAuth.isUserAuthenticated()) {
            // contains only checks presence, so a key listed twice still adds one entry. Each
            // gated subtitle is formatted with the selected exam name as its one argument.
            navItems.add(
                NavEntry(
                    fragment.getString(R.string.title_past_year_questions),
                    String.format(fragment.getString(R.string.title_subtitle_practice_solve_last_year_questions), ExamConfig.selectedExamName()),
                    "https://app-assets.cdn.example/fly/@width/image/past_questions.png",
                    NavigationActions(29)
                )
            )
        }
        if (featuresList.contains("quiz") || EGAuth.isUserAuthenticated()) {
            navItems.add(
                NavEntry(
                    fragment.getString(R.string.title_quiz),
                    String.format(fragment.getString(R.string.title_subtitle_boost_concepts_with_quick_quiz), ExamConfig.selectedExamName()),
                    "https://app-assets.cdn.example/fly/@width/image/quiz.png",
                    QuizNavLambda(28)
                )
            )
        }
        
        // Entries share action classes and differ only by the constructor number each one passes.
        if (featuresList.contains("book") || EGAuth.isUserAuthenticated()) {
            navItems.add(
                NavEntry(
                    fragment.getString(R.string.title_books),
                    String.format(fragment.getString(R.string.title_subtitle_enlarge_your_knowledge_with_these_books), ExamConfig.selectedExamName()),
                    "https://app-assets.cdn.example/fly/@width/image/assets/d778aa2e-927c-4ec7-8dcd-ed0229f10f7b/311023d0-67a9-11ef-82fb-836adafbed32/jaoe38c1m0i9mutr.png",
                    HomeNavigationAction(0)
                )
            )
        }
        if (featuresList.contains("theory") || EGAuth.isUserAuthenticated()) {
            navItems.add(
                NavEntry(
                    fragment.getString(R.string.title_smart_notes),
                    String.format(fragment.getString(R.string.title_subtitle_create_notes_read_faster), ExamConfig.selectedExamName()),
                    "https://app-assets.cdn.example/fly/@width/image/notes.png",
                    TestAnalysisRouteLambda(22)
                )
            )
        }
        if (featuresList.contains("practice") || EGAuth.isUserAuthenticated()) {
            navItems.add(
                NavEntry(
                    fragment.getString(R.string.title_practice_details),
                    String.format(fragment.getString(R.string.title_subtitle_understand_concepts_with_our_video), ExamConfig.selectedExamName()),
                    "https://app-assets.cdn.example/fly/@width/image/practice.png",
                    TestAnalysisChartLambda(19)
                )
            )
        }
        if (featuresList.contains("test_series") || EGAuth.isUserAuthenticated()) {
            navItems.add(
                NavEntry(
                    fragment.getString(R.string.title_online_test_series),
                    String.format(fragment.getString(R.string.title_subtitle_give_online_test), ExamConfig.selectedExamName()),
                    "https://app-assets.cdn.example/fly/@width/image/online-test.png",
                    NavigationActions(24)
                )
            )
        }
        if (featuresList.contains("formula") || EGAuth.isUserAuthenticated()) {
            navItems.add(
                NavEntry(
                    fragment.getString(R.string.title_formulas),
                    String.format(fragment.getString(R.string.title_subtitle_remember_the_formulas), ExamConfig.selectedExamName()),
                    "https://app-assets.cdn.example/fly/@width/image/formulas.png",
                    TestAnalysisRouteLambda(17)
                )
            )
        }
        if (featuresList.contains("syllabus") || EGAuth.isUserAuthenticated()) {
            navItems.add(
                NavEntry(
                    fragment.getString(R.string.title_syllabus_details),
                    String.format(fragment.getString(R.string.title_subtitle_check_current_syllabus), ExamConfig.selectedExamName()),
                    "https://app-assets.cdn.example/fly/@width/image/syllabus.png",
                    TestAnalysisChartLambda(14)
                )
            )
        }
        // Full-length test and bookmarks skip both the feature and the sign-in check, and their
        // subtitles are not formatted, so neither shows the exam name.
        navItems.add(
            NavEntry(
                fragment.getString(R.string.title_full_length_test),
                fragment.getString(R.string.title_subtitle_give_test_at_least_80_percent_marks_in_this),
                "https://app-assets.cdn.example/fly/@width/image/test.png",
                QuizNavLambda(25)
            )
        )
        navItems.add(
            NavEntry(
                fragment.getString(R.string.title_bookmarks_details),
                fragment.getString(R.string.title_subtitle_check_important_questions_chapterwise),
                "https://app-assets.cdn.example/fly/@width/image/bookmark.png",
                NavigationActions(25)
            )
        )
        
        // Example: keys [quiz, formula] while signed out give quiz, formulas, full-length test and
        // bookmarks. Signed in, all ten entries are added whatever the keys are.
        actions.k(navItems)
        
        // Tools are collected separately and end up on the fragment, not in actions.
        val tools = mutableListOf<NavEntry>()
        if (featuresList.contains("preparation_tracker") || EGAuth.isUserAuthenticated()) {
            tools.add(
                NavEntry(
                    fragment.getString(R.string.title_preparation_tracker),
                    String.format(fragment.getString(R.string.title_subtitle_weak_areas), ExamConfig.selectedExamName()),
                    "https://app-assets.cdn.example/fly/@width/image/tracker.png",
                    TestAnalysisRouteLambda(21)
                )
            )
        }
        // Unlike the tracker's, the reminders subtitle is used as is, without the exam name.
        if (featuresList.contains("reminders") || EGAuth.isUserAuthenticated()) {
            tools.add(
                NavEntry(
                    fragment.getString(R.string.title_reminders),
                    fragment.getString(R.string.title_subtitle_manage_reminders),
                    "https://app-assets.cdn.example/fly/@width/image/reminder.png",
                    TestAnalysisChartLambda(18)
                )
            )
        }
        
        // This replaces the whole list. With neither tool key present and no sign-in, the list
        // becomes empty.
        fragment.itemsState.value = tools
    }
    
}
