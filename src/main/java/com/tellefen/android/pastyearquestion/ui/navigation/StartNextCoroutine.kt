/*
 * Runs question preparation on a background dispatcher, then checks that the coroutine and
 * fragment are still live before logging an analytics event and routing. When nextPage is 0,
 * strict mode shows a dialog instead of navigating. Otherwise nextPage 0 picks a test route by
 * layout, and any other value opens the personalize route. The layout is saved to preferences only
 * on the navigation path.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import android.os.Bundle
import com.tellefen.android.pastyearquestion.ui.dialogs.PrepareStrictModeDialog
import androidx.navigation.navOptions
import com.google.firebase.analytics.FirebaseAnalytics
import app.navigation.ScreenActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import exam.content.PyqEntry
import preferences.PreferencesProvider
import analytics.AnalyticsProvider

/**
 * Prepares the selected questions off the main thread, logs the start event and then either
 * shows the strict mode dialog or opens the next screen.
 */
suspend fun CoroutineScope.startNext(
    fragment: PrepareTestOrPracticeFragment,
    nextPage: Int,
) {
    val viewModel = fragment.viewModel
    val value = viewModel.subjectState.value
    val value2: PyqEntry? = viewModel.firstEntry().value
    // A null first entry makes both checks false, so preparation runs as non-chapter.
    val isChapter = value2?.type == "chapter" || viewModel.firstEntry().value?.type == "chapterTopic"
    withContext(Dispatchers.Default) {
        viewModel.prepareQuestions(value, isChapter)
    }
    // Preparation can outlast the screen, so nothing touches the fragment's managers once the
    // scope is cancelled or the fragment is detached.
    if (isActive && fragment.isAdded) {
        val analytics: FirebaseAnalytics = AnalyticsProvider.firebaseAnalytics()
        // Gives "pq_test" or "pq_practice".
        val eventName = "pq_" + if (fragment.isTest()) "test" else "practice"
        val bundle = Bundle()
        val title = fragment.viewModel.session().title
        bundle.putString("title", title)
        val layout = fragment.viewModel.layout()
        bundle.putString("layout", layout)
        analytics.logEvent(eventName, bundle)
        if (fragment.viewModel.strictMode.value && nextPage == 0) {
            PrepareStrictModeDialog().show(fragment.childFragmentManager, "prepare_strict_mode_dialog")
        } else {
            val lastLayout = fragment.viewModel.layout()
            val edit = PreferencesProvider.preferences("pq-mng-v1").edit()
            edit.putString("last_layout", lastLayout)
            edit.apply()
            val navController = fragment.navController
            // For example, nextPage 0 with layout "default" opens past-question-test, and any
            // other layout opens past-question-lite-test.
            navController.navigate(
                if (nextPage == 0) if (fragment.viewModel.layout() == "default") "past-question-test" else "past-question-lite-test" else "past-question-personalize",
                navOptions { ScreenActionHandler(21).invoke(this) },
            )
        }
    }
}
