package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.ui.graphics.Color
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import app.ui.callbacks.SwitchCallback
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import com.tellefen.android.pastyearquestion.ui.components.NavigationGroup

/** The track of the navigation's full progress bar (a disabled slider). */
internal val disableSliderTrackItem: Color = Color.Gray

/** The background of the navigation's submit button: none (Color's `h`, transparent). */
internal val Color.Companion.h: Color
    get() = Transparent

/** The navigation's own view model, as its lazy provider (the fragment's ViewModelStore holds one). */
internal val TestNavigationFragment.viewModelProvider: Lazy<TestNavigationFragment.ViewModel>
    get() = viewModels()

/** The navigation's groups with their counters and question rows. */
internal val TestNavigationFragment.ViewModel.navigationItems: LiveData<List<NavigationGroup>>
    get() = questionItems

/** The test's flag the navigation lays its questions out by: badges in rows while true. */
internal val TestFragment.TestViewModel.isLoading: LiveData<Boolean>
    get() = isLoadingLiveData

/** A group's key in the navigation's list: its title. */
internal val NavigationGroup.id: String
    get() = title

/** The session the test runs. */
internal fun TestFragment.TestViewModel.currentTest(): PastYearQuestionSession = session

/**
 * Whether the session is a test: its questions count as seen, attempted and marked (a practice
 * session's answers are checked as they are given, right or wrong).
 */
internal fun PastYearQuestionSession.isSubmitted(): Boolean = isTest

/** Moves the test's pager to a tapped question (SwitchCallback kind 14). */
internal fun TestNavigationFragment.onDestinationChange(question: PastYearQuestion) =
    SwitchCallback(14, this).invoke(question)
